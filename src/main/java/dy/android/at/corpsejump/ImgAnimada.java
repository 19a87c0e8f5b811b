/*
 * Draws one atlas region scaled around its centre by 1 minus sin(Progress) times ScaleFactor, so
 * the caller animates it by changing Progress.
 */
package dy.android.at.corpsejump;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;

public class ImgAnimada {

	AtlasRegion _reg = null;
	
	public int StartX = 0;
	public int StartY = 0;
	public int Width = 0;
	public int Height = 0;

	public float Progress = 0f;
	public enumEffect Effect = enumEffect.ScaleSin;
	public float ScaleFactor = 0.5f;
	
	
	public static enum enumEffect
	{
		ZoomIn,
		
		ZoomOut,
		
		Shake,
		
		ScaleSin
		
	}
	
	int _cx=0;
	int _cy=0;
	
	int PosX = 0;
	int PosY = 0;
	
	public ImgAnimada(AtlasRegion reg)
	{
		_reg = reg;
		Width = reg.originalWidth;
		Height = reg.originalHeight;
		_cx = Width/2;
		_cy = Height/2;
	}
	
	public void Draw(SpriteBatch sp, float x, float y)
	{
		// With ScaleFactor 0.5, Progress π/2 gives scale 0.5 and Progress 0 gives 1.
		float sc = (float)Math.sin(Progress)*ScaleFactor;
		sp.draw(_reg, x, y, _cx, _cy, Width, Height, 1-sc, 1-sc, 0);
	}
	
	
	
}
