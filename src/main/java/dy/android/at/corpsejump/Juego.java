package dy.android.at.corpsejump;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;

import df.util.enjoypro.corpsejump_cmcc.EnjoyitCorpsejumpCmcc;
import dy.android.at.corpsejump.JuegoItems.enumItems;

/**
 * The play screen: the zombie bounces up platforms toward heaven, steered by tilting the phone. World y grows
 * downward, as in JuegoItems, so climbing makes y smaller; _camY is the world y at the top of the screen and only
 * ever climbs. The zombie's box is 80x100, from 70 above PosPersonaje.y, so its feet are PIES below it.
 */
public class Juego {
	public static final int		MAX_NIVELES			=	4;
	public static final int		MAX_PLATAFORMAS		=	12;
	public static final int		ANCHO				=	480;
	public static final int		ANCHO_PLATAFORMA	=	96;
	public static final int		PIES				=	30;
	public static final float	PASO				=	120;	/* height between two rows of platforms */
	public static final float	GRAVEDAD			=	0.5f;
	public static final float	SALTO				=	-18;	/* a bounce, up to 324 high */
	public static final float	SALTO_DEBIL			=	-12;	/* with Parachute or Inflado, up to 144 high */
	public static final float	VUELO				=	-12;	/* with JetPack, Ship or Ballon, without gravity */
	public static final float	INCLINACION			=	1.5f;	/* sideways speed for each unit of the accelerometer */

	public int			CurrentLevel	=	0;
	public boolean		Exit			=	false;
	public boolean		CallForAdd		=	false;
	public boolean		GameOver		=	false;
	public boolean		LevelPassed		=	false;
	public int			Score			=	0;
	public int			Lives			=	3;
	public int			Altura			=	0;	/* in tenths of the world's units */
	public Vector2		PosPersonaje	=	new Vector2(0, 0);
	public Vector2		Velocidad		=	new Vector2(0, 0);
	public Vector2[]	Plataformas		=	new Vector2[MAX_PLATAFORMAS];
	public enumItems	ItemActivo		=	enumItems.Nothing;
	JuegoItems			_items			=	new JuegoItems();
	Temporizador		_tmpItem		=	new Temporizador(180);	/* 3 s */
	float				_camY			=	0;
	float				_topY			=	0;
	boolean				_usedLift		=	false;
	boolean				_touching		=	false;
	/* gfx */
	Animacion			_zombie			=	null;
	TextureAtlas.AtlasRegion	_regionPlataforma	=	null;
	ImgAnimada			_bannerGameOver	=	null;
	ImgAnimada			_bannerNivel	=	null;
	ImgAnimada			_bannerCielo	=	null;
	ImgAnimada			_banner			=	null;
	BitmapFont			_font			=	null;

	public Juego() {
		for (int i = 0; i < MAX_PLATAFORMAS; i++)	Plataformas[i]	=	new Vector2(0, 0);
	}
	/**
	 * All the art comes from the game's own atlas; tileAndBar is not used.
	 */
	public void LoadResources(Texture tileAndBar, IActivityRequestHandler mainActivity) {
		TextureAtlas atlas	=	new TextureAtlas(Gdx.files.internal("data/juego.atlas"));
		_items.LoadResources(atlas);
		_zombie				=	new Animacion(atlas, "zombie", 4);
		_regionPlataforma	=	atlas.findRegion("platform");
		_bannerGameOver		=	new ImgAnimada(atlas.findRegion("gameover"));
		_bannerNivel		=	new ImgAnimada(atlas.findRegion("nextlevel"));
		_bannerCielo		=	new ImgAnimada(atlas.findRegion("heaven"));
		_font				=	new BitmapFont();
	}
	public void SetNivel(int nivel) {
		CurrentLevel	=	nivel;
		Reset();
	}
	public void Reset() {
		PosPersonaje.set((ANCHO - 80)/2, -PIES);
		Velocidad.set(0, SALTO);
		_camY	=	200 - AltoPantalla();	/* the zombie's feet 200 above the bottom */
		_items.Reset();
		_topY	=	PASO;
		for (int i = 0; i < MAX_PLATAFORMAS; i++)	NuevaFila(Plataformas[i]);
		Plataformas[0].x	=	(ANCHO - ANCHO_PLATAFORMA)/2;	/* the first row lies under the zombie */
		Score		=	0;
		Lives		=	3;
		Altura		=	0;
		ItemActivo	=	enumItems.Nothing;
		_usedLift	=	false;
		GameOver	=	false;
		LevelPassed	=	false;
		Exit		=	false;
		_banner		=	null;
		EnjoyitCorpsejumpCmcc.resetBuyFlag();
	}
	/**
	 * The height at which the current level is passed, in Altura's units.
	 */
	public int Meta() {
		return 300 + 150*CurrentLevel;
	}
	public void BackButtonPressed() {
		Exit	=	true;
	}
	/**
	 * Called by reflection when the lives purchase succeeds.
	 */
	public void buyLivesSuccess() {
		Lives	=	3;
	}
	float AltoPantalla() {
		return Gdx.graphics.getHeight()*(float)ANCHO/Gdx.graphics.getWidth();
	}
	/**
	 * Lays the platform p as a new row above all the others, with its chance of an item.
	 */
	void NuevaFila(Vector2 p) {
		_topY	-=	PASO;
		p.set(Rnd.GetInt(0, ANCHO - ANCHO_PLATAFORMA), _topY);
		_items.CreateItemRandom(_topY - 60);
	}
	public void Update() {
		if (EnjoyitCorpsejumpCmcc.isPause() || EnjoyitCorpsejumpCmcc.checkBuyGame(GameMain.getMainCtx()))
			return;
		float	dt		=	Gdx.graphics.getDeltaTime()*60.0f;
		boolean	toque	=	Gdx.input.isTouched() && !_touching;
		_touching		=	Gdx.input.isTouched();
		if (_banner != null) {
			_banner.Progress	+=	0.1f*dt;
			if (toque) {
				if (GameOver)							Reset();
				else if (CurrentLevel < MAX_NIVELES-1)	SetNivel(CurrentLevel + 1);
				else									Exit	=	true;
			}
			return;
		}
		if (Lives == 0) {
			// Waits while the purchase is out; a failed or cancelled one answers false here.
			if (!EnjoyitCorpsejumpCmcc.checkBuyLives(GameMain.getMainCtx(), this)) {
				GameOver	=	true;
				CallForAdd	=	true;
				_banner		=	_bannerGameOver;
			}
			return;
		}
		enumItems item	=	_items.Update(PosPersonaje);
		switch (item) {
			case BlueStar:
				Score	+=	10;
				GlobalInfo.playMatch3Snd();
				break;
			case GreenStar:
				Score	+=	20;
				GlobalInfo.playMatch3Snd();
				break;
			case YellowStar:
				Score	+=	50;
				GlobalInfo.playMatch3Snd();
				break;
			case JetPack:
			case Ship:
			case Ballon:
				_usedLift	=	true;
				/* a lifting item is an active item too */
			case Parachute:
			case Inflado:
				ItemActivo	=	item;
				_tmpItem.Reload();
				GlobalInfo.playPressKeySnd();
				break;
			default:
				break;
		}
		if (ItemActivo != enumItems.Nothing) {
			_tmpItem.Count	-=	dt;
			if (_tmpItem.IsComplete())	ItemActivo	=	enumItems.Nothing;
		}
		boolean vuela	=	ItemActivo == enumItems.JetPack || ItemActivo == enumItems.Ship || ItemActivo == enumItems.Ballon;
		boolean frena	=	ItemActivo == enumItems.Parachute || ItemActivo == enumItems.Inflado;

		PosPersonaje.x	-=	Gdx.input.getAccelerometerX()*INCLINACION*dt;
		if (PosPersonaje.x + 40 < 0)		PosPersonaje.x	+=	ANCHO;
		if (PosPersonaje.x + 40 > ANCHO)	PosPersonaje.x	-=	ANCHO;
		if (vuela)	Velocidad.y	=	VUELO;
		else		Velocidad.y	+=	GRAVEDAD*dt;
		float	pies	=	PosPersonaje.y + PIES;
		PosPersonaje.y	+=	Velocidad.y*dt;
		if (Velocidad.y > 0) {
			for (Vector2 p : Plataformas) {
				if (pies <= p.y && p.y <= PosPersonaje.y + PIES
						&& PosPersonaje.x + 80 > p.x && PosPersonaje.x < p.x + ANCHO_PLATAFORMA) {
					PosPersonaje.y	=	p.y - PIES;
					Velocidad.y		=	frena ? SALTO_DEBIL : SALTO;
				}
			}
		}
		_zombie.Play(0.2f*dt);

		float	alto	=	AltoPantalla();
		_camY	=	Math.min(_camY, PosPersonaje.y - alto/2);
		if (PosPersonaje.y - 70 > _camY + alto) {
			// Fell off the bottom: back on the lowest platform in view.
			Lives--;
			GlobalInfo.playErrorSnd();
			Vector2	base	=	null;
			for (Vector2 p : Plataformas)
				if (p.y <= _camY + alto && (base == null || p.y > base.y))	base	=	p;
			PosPersonaje.set(base.x + (ANCHO_PLATAFORMA - 80)/2, base.y - PIES);
			Velocidad.set(0, SALTO);
		}
		for (Vector2 p : Plataformas)
			if (p.y > _camY + alto + PASO)	NuevaFila(p);

		Altura	=	(int)((-PIES - PosPersonaje.y)/10);
		if (Altura >= Meta()) {
			LevelPassed	=	true;
			GuardarMedalla();
			GlobalInfo.Save();
			GlobalInfo.playPressKeySnd();
			_banner		=	CurrentLevel < MAX_NIVELES-1 ? _bannerNivel : _bannerCielo;
		}
	}
	/**
	 * The level's medal: with flags when a lifting item helped on the way, without when none did.
	 */
	void GuardarMedalla() {
		switch (CurrentLevel) {
			case 0:
				if (_usedLift)	GlobalInfo.PassWithFlagsL1		=	1;
				else			GlobalInfo.PassWithoutFlagsL1	=	1;
				break;
			case 1:
				if (_usedLift)	GlobalInfo.PassWithFlagsL2		=	1;
				else			GlobalInfo.PassWithoutFlagsL2	=	1;
				break;
			case 2:
				if (_usedLift)	GlobalInfo.PassWithFlagsL3		=	1;
				else			GlobalInfo.PassWithoutFlagsL3	=	1;
				break;
			case 3:
				if (_usedLift)	GlobalInfo.PassWithFlagsL4		=	1;
				else			GlobalInfo.PassWithoutFlagsL4	=	1;
				break;
		}
	}
	public void Draw(SpriteBatch sp) {
		float	alto	=	AltoPantalla();
		for (Vector2 p : Plataformas)
			sp.draw(_regionPlataforma, p.x, alto - (p.y - _camY) - _regionPlataforma.originalHeight);
		_items.Draw(sp, PosPersonaje.y, PosPersonaje.y - _camY, (int)alto);
		_zombie.Draw(sp, (int)PosPersonaje.x, (int)(alto - (PosPersonaje.y + PIES - _camY)), false);
		if (ItemActivo != enumItems.Nothing)
			_items.DrawItem(sp, 10, alto - 80, ItemActivo, true);
		_font.draw(sp, "Nivel " + (CurrentLevel + 1) + "  Puntos " + Score + "  Altura " + Altura + "  Vidas " + Lives, 10, alto - 10);
		if (_banner != null)
			_banner.Draw(sp, (ANCHO - _banner.Width)/2, alto/2);
	}
}
