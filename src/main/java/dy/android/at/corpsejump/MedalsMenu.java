package dy.android.at.corpsejump;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * The medals of the four levels from GlobalInfo, with a row to go back and one to play level 1. Main never enters
 * it in this program's flow.
 */
public class MedalsMenu {
	public boolean	Return		=	false;
	public boolean	PlayLevel1	=	false;
	BitmapFont		_font		=	new BitmapFont();

	public void Update() {
		if (Gdx.input.isTouched()) {
			int fila	=	Gdx.input.getY() / MainMenuClass.ALTO_FILA;
			if (fila == 0) Return		=	true;
			if (fila == 1) PlayLevel1	=	true;
		}
	}
	public void Draw(SpriteBatch sp) {
		int[][] medallas	=	{
			{GlobalInfo.PassWithFlagsL1, GlobalInfo.PassWithoutFlagsL1},
			{GlobalInfo.PassWithFlagsL2, GlobalInfo.PassWithoutFlagsL2},
			{GlobalInfo.PassWithFlagsL3, GlobalInfo.PassWithoutFlagsL3},
			{GlobalInfo.PassWithFlagsL4, GlobalInfo.PassWithoutFlagsL4}};
		float y	=	Gdx.graphics.getHeight() - 40;
		_font.draw(sp, "Return", 40, y);
		_font.draw(sp, "Play level 1", 40, y - MainMenuClass.ALTO_FILA);
		for (int i = 0; i < medallas.length; i++)
			_font.draw(sp, "Level " + (i + 1) + ": " + medallas[i][0] + " / " + medallas[i][1], 40, y - (i + 2) * MainMenuClass.ALTO_FILA);
	}
	public void Reset() {
		Return		=	false;
		PlayLevel1	=	false;
	}
}
