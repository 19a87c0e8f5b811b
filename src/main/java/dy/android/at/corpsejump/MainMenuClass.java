package dy.android.at.corpsejump;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * A plain list menu: a touch on a row sets its flag for Main. Main never enters it in this program's flow.
 */
public class MainMenuClass {
	static final String[]	ROWS	=	{"Play", "Medals", "Exit"};
	static final int		ALTO_FILA	=	80;

	public boolean	Play			=	false;
	public boolean	Medals			=	false;
	public boolean	Exit			=	false;
	public boolean	ShowFaint		=	false;
	public boolean	GetLevel		=	false;
	public int		SelectedLevel	=	0;
	BitmapFont		_font			=	new BitmapFont();

	public void Update() {
		if (Gdx.input.isTouched()) {
			int fila	=	Gdx.input.getY() / ALTO_FILA;
			if (fila == 0) Play		=	true;
			if (fila == 1) Medals	=	true;
			if (fila == 2) Exit		=	true;
		}
	}
	public void Draw(SpriteBatch sp) {
		for (int i = 0; i < ROWS.length; i++)
			_font.draw(sp, ROWS[i], 40, Gdx.graphics.getHeight() - i * ALTO_FILA - 40);
	}
	public void Reset() {
		Play		=	false;
		Medals		=	false;
		Exit		=	false;
		ShowFaint	=	false;
		GetLevel	=	false;
	}
}
