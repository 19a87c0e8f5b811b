// Stand-in for libGDX (not the engine itself): a batch that draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.math.Matrix4;

public class SpriteBatch {
	private final Matrix4 projection = new Matrix4();
	private int blendSrcFunc = GL10.GL_SRC_ALPHA;
	private int blendDstFunc = GL10.GL_ONE_MINUS_SRC_ALPHA;

	public Matrix4 getProjectionMatrix() {
		return projection;
	}

	public void begin() {
	}

	public void end() {
	}

	public void setColor(Color tint) {
	}

	public void setBlendFunction(int srcFunc, int dstFunc) {
		blendSrcFunc = srcFunc;
		blendDstFunc = dstFunc;
	}

	public int getBlendSrcFunc() {
		return blendSrcFunc;
	}

	public int getBlendDstFunc() {
		return blendDstFunc;
	}

	public void dispose() {
	}

	/**
	 * Each draw here does nothing, as do begin, end and setColor; libGDX queues the sprites and
	 * renders them no later than end().
	 */
	public void draw(Texture texture, float x, float y) {
	}

	public void draw(Texture texture, float x, float y, int srcX, int srcY, int srcWidth, int srcHeight) {
	}

	public void draw(AtlasRegion region, float x, float y) {
		draw(region, x, y, 0, 0, region.originalWidth, region.originalHeight, 1, 1, 0);
	}

	public void draw(AtlasRegion region, float x, float y, float originX, float originY, float width, float height,
			float scaleX, float scaleY, float rotation) {
	}
}
