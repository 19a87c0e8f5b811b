/*
 * Manages a fixed pool of ten collectible items that the game spawns, collides against the player
 * and draws. LoadResources must run first: it fetches every sprite region from the atlas and
 * allocates the pool, which CreateItem, Reset, Update and Draw all index directly. Spawning reuses
 * inactive slots instead of allocating. Each Update call clears items left far behind and reports
 * at most one item kind the player touched. Draw converts item world Y into screen Y relative to
 * the player.
 */
package dy.android.at.corpsejump;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;

public class JuegoItems {
	/**
	 * Pool size; once this many items are active, further spawns are dropped.
	 */
	public static final int MAX_ITEMS	=	10;
	
	public enum	enumItems {
		BlueStar,
		GreenStar,
		YellowStar,
		JetPack,
		Ship,
		Ballon,
		Magnet,
		Nothing,
		Parachute,
		Inflado
	};
	/**
	 * One pool slot; an inactive slot is free for reuse and is skipped by Update and Draw.
	 */
	public class Item {
		public enumItems	kind;
		public float		x;
		public float		y;
		public boolean		activo;
		public	Item(enumItems Kind, float X, float Y, boolean Activo) {
			kind	=	Kind;
			x		=	X;
			y		=	Y;
			activo	=	Activo;
		}
	}
	public Item[]	Items	=	null;
	TextureAtlas	_atlas	=	null;
	/* gfx */
	public TextureAtlas.AtlasRegion _regionBlueStar = null;
	public TextureAtlas.AtlasRegion _regionGreenStar = null;
	public TextureAtlas.AtlasRegion _regionYellowStar = null;
	public TextureAtlas.AtlasRegion _regionJetPack = null;
	public TextureAtlas.AtlasRegion _regionShip = null;
	public TextureAtlas.AtlasRegion _regionBallon = null;
	public TextureAtlas.AtlasRegion	_regionMagnet = null;
	public TextureAtlas.AtlasRegion _regionParachute = null;
	public TextureAtlas.AtlasRegion _regionParachuteIcon = null;
	public TextureAtlas.AtlasRegion _regionBallonIcon = null;
	public TextureAtlas.AtlasRegion _regionShipIcon = null;
	public TextureAtlas.AtlasRegion _regionInfladoIcon = null;
	public TextureAtlas.AtlasRegion _regionInflado = null;
	
	float	_minPosY	=	0;

	public void LoadResources(TextureAtlas atlas) {
		_atlas = atlas;
		_regionBlueStar = atlas.findRegion("bluestar");
		_regionGreenStar = atlas.findRegion("greenstar");
		_regionYellowStar = atlas.findRegion("yellowstar");
		_regionShip = atlas.findRegion("ship");
		_regionJetPack = atlas.findRegion("jetpack");
		_regionBallon = atlas.findRegion("ballon");
		_regionMagnet = atlas.findRegion("magnet");
		_regionParachute = atlas.findRegion("parachute");
		_regionParachuteIcon = atlas.findRegion("parachuteicon");
		_regionBallonIcon = atlas.findRegion("ballonicon");
		_regionShipIcon = atlas.findRegion("shipicon");
		_regionInfladoIcon = atlas.findRegion("infladoicon");
		_regionInflado = atlas.findRegion("inflado");
		// Every slot is filled with an inactive placeholder, so later loops can read
		// Items[i].activo without null checks.
		Items	=	new Item[MAX_ITEMS];
		for (int i = 0; i < MAX_ITEMS; i++) {
			Items[i]	=	new Item(enumItems.BlueStar, 0, 0, false);
		}
	}
	/**
	 * Takes the first inactive slot in index order; if all ten are active, the request is ignored.
	 */
	public void CreateItem(float posX, float posY, enumItems item) {
		for (int i = 0; i < MAX_ITEMS; i++) {
			if (!Items[i].activo) {
				Items[i].activo	= true;
				Items[i].x		= posX;
				Items[i].y		= posY;
				Items[i].kind	= item;
				break;
			}
		}
	}
	public void CreateItemRandom(float posY) {
		// A single random roll gates spawning, so most calls create nothing.
		int	rnd	=	Rnd.GetInt(0, 100); /* small chance to create an item */
		if (rnd == 0) {
			// The random value becomes the new item's X position.
			rnd	=	Rnd.GetInt(0, 432);
			enumItems item	=	enumItems.Nothing;
			// Values 1 to 8 map to kinds below; any other value leaves Nothing, which is still
			// placed in the pool.
			int	kind	=	Rnd.GetInt(1, 8);
			if (kind == 1) item	=	enumItems.BlueStar;
			if (kind == 2) item	=	enumItems.GreenStar;
			if (kind == 3) item	=	enumItems.YellowStar;
			if (kind == 4) item	=	enumItems.Ballon;
			if (kind == 5) item	=	enumItems.JetPack;
			if (kind == 6) item	=	enumItems.Ship;
			if (kind == 7) item	=	enumItems.Parachute;
			if (kind == 8) item	=	enumItems.Inflado;
			CreateItem(rnd, posY, item);
		}
	}
	/**
	 * Returns true only when one rectangle's top-left corner lies inside the other, edges
	 * inclusive. Example: player box (0,0,80,100) and item at (50,60): 0<=50<=80 and 0<=60<=100,
	 * so true.
	 */
	boolean	RectCollision(int x1, int y1, int width1, int height1, int x2, int y2,
						  int width2, int height2) {
		boolean ret = false;
		int x11	=	x1+width1;
		int y11	=	y1+height1;
		if ((x1 <= x2 && x2 <= x11 && y1 <= y2 && y2 <= y11)) {
			ret	=	true;
		} else {
			int x22	=	x2+width2;
			int y22	=	y2+height2;
			if (x2 <= x1 && x1 <= x22 && y2 <= y1 && y1 <= y22) {
				ret	=	true;
			}
		}
		return ret;
	}
	public void	Reset() {
		for (int i = 0; i < MAX_ITEMS; i++)	Items[i].activo	=	false;
	}

	public enumItems Update(Vector2 perPos) {
		enumItems ret = enumItems.Nothing;
		// The pool is walked once per call, and each slot is either culled, tested for a hit, or
		// skipped.
		_minPosY = perPos.y;
		for (int i = 0;i < MAX_ITEMS;i++)
			if (Items[i].activo) {
				Item	item	=	Items[i];
				// Culls items whose Y exceeds the player's by more than 1000; e.g. player 200,
				// item 1300 gives -1100, so the slot is freed.
				if (perPos.y - item.y < -1000) {
					item.activo	=	false;
				}
				else if (ret == enumItems.Nothing) {
					switch (item.kind) {
                        case BlueStar:
                        case GreenStar:
                        case YellowStar:
                        case JetPack:
                        case Ship:
                        case Ballon:
                        case Magnet:
                        case Parachute:
                        case Inflado:
                            // Player hitbox is 80x100 starting 70 units above the player's Y;
                            // items use a fixed 48x48 box.
                            if (RectCollision((int)perPos.x, (int)perPos.y - 70, 80, 100,
                                    (int)item.x, (int)item.y, 48, 48)) {
                                ret    =    item.kind;
                                Items[i].activo = false;
                            }
                            break;
                        default:
                            break;
					}
				}
			}
		return ret;
	}
	/**
	 * Draws a single item at given screen coordinates; with icono set, Ship, Ballon, Parachute and
	 * Inflado use their icon regions with small offsets, while other kinds ignore the flag.
	 * Nothing draws nothing.
	 */
	public void DrawItem(SpriteBatch sp, float x, float y, enumItems item, boolean icono) {
		switch (item) {
			case BlueStar:
				sp.draw(_regionBlueStar, x, y);
				break;
			case GreenStar:
				sp.draw(_regionGreenStar, x, y);
				break;
			case YellowStar:
				sp.draw(_regionYellowStar, x, y);
				break;
			case JetPack:
				sp.draw(_regionJetPack, x, y);
				break;
			case Ship:
				if (icono){
					sp.draw(_regionShipIcon, x, y-20);
				}else
					sp.draw(_regionShip, x, y);
				break;
			case Ballon:
				if (icono){
					sp.draw(_regionBallonIcon, x+10, y-20);
				}else
					sp.draw(_regionBallon, x, y);
				break;
			case Magnet:
				sp.draw(_regionMagnet, x, y);
				break;
			case Parachute:
				if (icono){
					sp.draw(_regionParachuteIcon, x, y-15);
				}else
					sp.draw(_regionParachute, x, y);
				break;
			case Inflado:
				if (icono){
					sp.draw(_regionInfladoIcon, x, y-15);
				}else
					sp.draw(_regionInflado, x, y);
				break;
		}
	}
	public void	Draw(SpriteBatch sp, float posPerY, float offsetY, int screenHeight) {
		for (int i = 0; i < MAX_ITEMS; i++) {
			Item item = Items[i];
			// Screen Y falls as item Y rises above the player: screenHeight 800, offsetY 300, item
			// 1200, player 1000 gives 800-300-200 = 300.
			float	dstY	=	screenHeight-offsetY-(item.y-posPerY);
			if (item.activo) {
				switch (item.kind) {
					case BlueStar:
						sp.draw(_regionBlueStar, item.x, dstY);
						break;
					case GreenStar:
						sp.draw(_regionGreenStar, item.x, dstY);
						break;
					case YellowStar:
						sp.draw(_regionYellowStar, item.x, dstY);
						break;
					case JetPack:
						sp.draw(_regionJetPack, item.x, dstY);
						break;
					case Ship:
						sp.draw(_regionShip, item.x, dstY);
						break;
					case Ballon:
						sp.draw(_regionBallon, item.x, dstY);
						break;
					case Magnet:
						sp.draw(_regionMagnet, item.x, dstY);
						break;
					case Parachute:
						sp.draw(_regionParachute,item.x, dstY);
						break;
					case Inflado:
						sp.draw(_regionInflado,item.x, dstY);
						break;
				}
			}
		}
	}
}
