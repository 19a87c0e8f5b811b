// Stand-in for libGDX (not the engine itself): a font that draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;

public class BitmapFont {
	public void setColor(Color color) {
	}

	public void draw(SpriteBatch spriteBatch, CharSequence str, float x, float y) {
	}

	public void dispose() {
	}
}
