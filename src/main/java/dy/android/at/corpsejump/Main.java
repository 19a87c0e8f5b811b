/*
 * Runs the game as a libGDX application listener, switching each frame between a splash image, a
 * presentation image, menus and gameplay. create builds the game, menus, textures and sprite
 * batch, then scales the projection to the game's fixed width. render clears the screen, draws the
 * current screen, then updates it and applies any transition, so a change of screen first shows on
 * the next frame. The two splash screens share one countdown timer before play starts.
 */
package dy.android.at.corpsejump;

import android.app.Activity;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

import df.util.enjoypro.corpsejump_cmcc.EnjoyitCorpsejumpCmcc;

public class Main implements ApplicationListener {
	enum enumCurMenu {
		MainMenu,
		SelectLevel,
		Medals,
		Playing,
		Menus,
		CyberCoco,
		Presentation,
	}
	SpriteBatch spriteBatch;
	Texture texture;
	BitmapFont font;
	Texture _tileAndBar	=	null;
	Vector2 textPosition = new Vector2(100, 100);
	Vector2 textDirection = new Vector2(1, 1);
	MainMenuClass	_mainMenu		=	null;
	MedalsMenu		_medalsMenu		=	null;
	Juego			_juego			=	null;
	Texture 		_texCyberCoco	=	null;
	Texture 		_texPresentation	=	null;
	Temporizador	_tempoCyberCoco	=	new Temporizador(400);
	/**
	 * Startup begins on the CyberCoco splash, then Presentation, then Playing.
	 */
	enumCurMenu		_currentMenu	=	enumCurMenu.CyberCoco;
	IActivityRequestHandler	_mainActivity	=	null;
	Temporizador	_tmpAttemptShowAd	=	new Temporizador(10000);
	float			_scaleSize			= 1.0f;
	/**
	 * The handler is only stored here; create passes it on to the game.
	 */
	public Main(IActivityRequestHandler mainActivity) {
		/* initialize */
		_mainActivity	=	mainActivity;
	}

	@Override
	public void create() {
		_juego				=	new Juego();
		_juego.LoadResources(_tileAndBar, _mainActivity);
		_juego.SetNivel(0);
		_medalsMenu	=	new MedalsMenu();
		_mainMenu	=	new MainMenuClass();

		font = new BitmapFont();

		_texCyberCoco	=	new Texture(Gdx.files.internal("data/presentacion2.jpg"));
		_texPresentation	=	new Texture(Gdx.files.internal("data/presentacion.jpg"));

		/* create a spritebatch */
		spriteBatch = new SpriteBatch();

		/* load the resources */
		GlobalInfo.Load();

		// Needs spriteBatch, so it must stay after the batch is created.
		SetCorrectScreenSize();
	}
	/**
	 * Always reports the key as handled; the game only reacts while Playing.
	 */
	public boolean BackButtonPressed() {
		if (_juego != null) {
			if (_currentMenu == enumCurMenu.Playing) {
				_juego.BackButtonPressed();
				SubmitScore();
			}
		}

		return	true;
	}
	@Override
	public void render() {
		/* clear the screen */
		Gdx.graphics.getGL10().glClear(GL10.GL_COLOR_BUFFER_BIT);
		// Scales frame time to 60 fps units: a 1/60 s frame gives 1.0, a 1/30 s frame gives 2.0.
		float	deltaTime	=	Gdx.graphics.getDeltaTime()*60.0f;
		/* we start the spritebatch */
		spriteBatch.begin();

		/* we set the color with which the next object to be rendered is mixed */
		spriteBatch.setColor ( Color.WHITE );

		switch (_currentMenu) {
			case MainMenu:
				_mainMenu.Draw(spriteBatch);
				break;
			case Medals:
				_medalsMenu.Draw(spriteBatch);
				break;
			case Playing:
				_juego.Draw(spriteBatch);
				break;
			case CyberCoco:
				// Placed 800 units below the top of the scaled screen height.
				spriteBatch.draw(_texCyberCoco, 0, Gdx.graphics.getHeight()/_scaleSize-800);
				break;
			case Presentation:
				// Draws the 287x512 area from the texture's origin at screen position (96,104).
				spriteBatch.draw(_texPresentation, 96, 104, 0, 0, 287, 512);
				break;
		}
		// Updates run after drawing, so state changed here appears on the next frame.
		switch (_currentMenu) {
			case MainMenu:
				_mainMenu.Update();
				if (_mainMenu.Medals) {
					_currentMenu	=	enumCurMenu.Medals;
					_medalsMenu.Reset();
					GlobalInfo.playPressKeySnd();
				}
				if (_mainMenu.ShowFaint) {
					_mainMenu.ShowFaint	=	false;
				}
				if (_mainMenu.Play) {
					_currentMenu	=	enumCurMenu.Playing;
					_juego.Reset();
					_juego.CurrentLevel	=	_mainMenu.SelectedLevel;
					GlobalInfo.playPressKeySnd();
				}
				if (_mainMenu.GetLevel) {
					_mainMenu.GetLevel = false;
				}
				if (_mainMenu.Exit)
					System.exit(0);
				break;
			case Medals:
				_medalsMenu.Update();
				if (_medalsMenu.Return) {
					_currentMenu	=	enumCurMenu.MainMenu;
					_mainMenu.Reset();
					GlobalInfo.playPressKeySnd();
				}
				if (_medalsMenu.PlayLevel1) {
					_currentMenu	=	enumCurMenu.Playing;
					_juego.SetNivel(0);
					GlobalInfo.playPressKeySnd();
				}
				break;
			case Playing:
				_juego.Update();
				if (_juego.Exit) {
                    // Ends the batch before leaving early, because the end() at the bottom is
                    // skipped by this return.
                    spriteBatch.end();
                    ((Activity)GameMain.getMainCtx()).finish();
					return;
				}
				if (_juego.CallForAdd) {
					_juego.CallForAdd = false;
				}
				break;
			case CyberCoco:
				// When the splash countdown completes, the same timer is reloaded to time the
				// Presentation screen.
				if (_tempoCyberCoco.IsComplete()) {
					_currentMenu	=	enumCurMenu.Presentation;
					_tempoCyberCoco.Reload();
				}
				else
				_tempoCyberCoco.Count -= deltaTime;
				break;
			case Presentation:
				// A touch skips the presentation straight to gameplay.
				if (Gdx.input.isTouched() || _tempoCyberCoco.IsComplete())
					_currentMenu	=	enumCurMenu.Playing;
				else
				_tempoCyberCoco.Count -= deltaTime;
				break;
		}
		// Debug overlay showing the raw touch coordinates.
		if (GlobalInfo.Debug) {
			int	px		=	Gdx.input.getX();
			int py		=	Gdx.input.getY();
			font.setColor(Color.RED);
			font.draw(spriteBatch, "X=" + px + ", Y=" + py, 0, 100);
		}

		/* we finish the rendering and flush the batch */
		spriteBatch.end();
	}
	public void SetCorrectScreenSize() {

		// Scales the projection so the virtual width equals Juego.ANCHO; e.g. a screen twice that
		// wide gives _scaleSize 2, halving both visible dimensions.
		if (Gdx.graphics.getWidth() != Juego.ANCHO) {
			_scaleSize	=	(float)Gdx.graphics.getWidth()/Juego.ANCHO;
			spriteBatch.getProjectionMatrix().setToOrtho2D(0, 0,
					Gdx.graphics.getWidth()/_scaleSize, Gdx.graphics.getHeight()/_scaleSize);
		}
	}

	void SubmitScore(){
	}

	@Override
	public void resize(int width, int height) {}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		// Releases the global resources, batch, font and both splash textures.
		GlobalInfo.Dispose();
		spriteBatch.dispose();
		font.dispose();
		_texCyberCoco.dispose();
		_texPresentation.dispose();
	}

	public void exitFunc() {
		EnjoyitCorpsejumpCmcc.exitDlgReq(GameMain.getMainCtx());
	}
}
