/*
 * Frame animation over texture-atlas regions. CurImg is a fractional frame index, advanced by
 * PlaySpeed frames per unit of deltatime and wrapped into the range 0 to MaxImg. The lookup and
 * drawing methods truncate it to pick a region.
 */
package dy.android.at.corpsejump;

import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;

public class Animacion 
{
	
	TextureAtlas _texAtlas = null;
	
	public AtlasRegion[] _regiones = null;
	public float CurImg = 0;
	public int MaxImg = 0;
	public float PlaySpeed = 1;
	
	public Animacion(AtlasRegion sprite, int CantAnim)
	{
		MaxImg = CantAnim;
	}
	
	public Animacion(TextureAtlas TexAtlas, String Name, int CantAnim)
	{
		_texAtlas = TexAtlas;
		_regiones = new AtlasRegion[CantAnim];
		
		// Regions are looked up as Name followed by 1 to CantAnim, e.g. Name "run" with 3 frames
		// finds run1, run2 and run3.
		for(int i=0; i<CantAnim; i++)
		 _regiones[i] = _texAtlas.findRegion(Name+(i+1));
		
		MaxImg = CantAnim;
	}
	
	public void Play(float deltatime)
	{		
		CurImg += PlaySpeed*deltatime; 
		// Repeated subtraction keeps the remainder, e.g. MaxImg 4 and CurImg 9.5 leaves 1.5.
		while(CurImg >= MaxImg){CurImg -= MaxImg;}		
	}
	
	public AtlasRegion GetCurRegion()
	{
		while(CurImg >= MaxImg){CurImg -= MaxImg;}
		return _regiones[(int)CurImg];
	}
	
	public AtlasRegion GetRegionPlusFrames(int frames)
	{
		int idx = ((int)CurImg + frames); 
		
		while(idx >= MaxImg)
		   idx -= MaxImg;
		
		return _regiones[idx];
	}
	
	public void Draw(SpriteBatch spriteBatch, int x, int y, boolean additive)
	{
		
		if(additive) 
		 spriteBatch.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		
		AtlasRegion ar = _regiones[(int)CurImg];
		spriteBatch.draw(ar, x + ar.offsetX, y + ar.offsetY);
		
		if(additive) 
		 spriteBatch.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	}
	
}
