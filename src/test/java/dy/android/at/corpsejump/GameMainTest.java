/*
 * Robolectric tests of the game activity. Each builds GameMain with a seeded random source, a fake
 * accelerometer and fake media, then idles the main looper for spans of milliseconds so the game's
 * frames run. play() waits out the splash and presentation screens, touches into play and returns
 * the live Juego, whose fields the tests set and read directly. The tests cover steering and
 * climbing, items, lost lives and the lives purchase, all four levels and the saved medals,
 * pausing, BACK and the end of the trial.
 */
package dy.android.at.corpsejump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Random;

import cn.emagsoftware.gamebilling.api.GameInterface;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.math.Vector2;
import df.util.android.MusicUtil;
import df.util.android.PreferenceUtil;
import df.util.enjoypro.corpsejump_cmcc.EnjoyitCorpsejumpCmcc;
import dy.android.at.corpsejump.JuegoItems.enumItems;

@RunWith(RobolectricTestRunner.class)
public class GameMainTest {
	private ActivityController<GameMain> controller;
	private GameMain activity;
	private SensorManager sensors;
	private Sensor accelerometer;

	@Before
	public void prepare() {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// A fixed seed lays out the same platforms and items on every run, so the scripted climb
		// behaves the same each time.
		Rnd._random = new Random(7);
		controller = Robolectric.buildActivity(GameMain.class);
		activity = controller.get();
		sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
	}

	private void start() {
		controller.setup();
		frames(10);
	}

	private void frames(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private void touch() {
		// The first child of the content view's first child is the game's surface, which receives
		// the touch events.
		View view = ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 240, 400, 0));
		frames(50);
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 240, 400, 0));
		// Juego reacts only on the frame where a touch begins. Holding the touch down for 50 ms of
		// frames lets a frame see it before the up event.
		frames(50);
	}

	private void tilt(float x) {
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
				.setValues(new float[] {x, 0, 9.8f}).setTimestamp(SystemClock.uptimeMillis()).build());
	}

	private Juego play() {
		start();
		frames(7000);
		touch();
		assertEquals(Main.enumCurMenu.Playing, GameMain._game._currentMenu);
		return GameMain._game._juego;
	}

	@Test
	public void splashThenPresentationThenPlayOnATouch() {
		start();
		frames(6000);
		assertEquals(Main.enumCurMenu.CyberCoco, GameMain._game._currentMenu);
		frames(1000);
		assertEquals(Main.enumCurMenu.Presentation, GameMain._game._currentMenu);
		touch();
		assertEquals(Main.enumCurMenu.Playing, GameMain._game._currentMenu);
	}

	@Test
	public void tiltingSteersTheZombieUpThePlatformsAndTheViewFollows() {
		Juego juego = play();
		float x = juego.PosPersonaje.x;
		tilt(3);
		frames(100);
		assertTrue(juego.PosPersonaje.x < x);
		// An x of -45 puts the zombie's centre at -5, left of the screen, so the next frame adds
		// ANCHO: -45 + 480 gives about 435.
		juego.PosPersonaje.x = -45;
		frames(20);
		assertTrue("wraps to the right edge: " + juego.PosPersonaje.x, juego.PosPersonaje.x > 400);
		float camY = juego._camY;
		for (int i = 0; i < 400 && juego.Altura < 60; i++) {
			// Aims for the next row above while rising and for the first row below while falling.
			float feet = juego.PosPersonaje.y + Juego.PIES;
			Vector2 target = null;
			for (Vector2 p : juego.Plataformas)
				if (juego.Velocidad.y < 0 ? p.y < feet - 10 && (target == null || p.y > target.y)
						: p.y >= feet && (target == null || p.y < target.y)) target = p;
			// The tilt is the gap between the zombie's centre and the platform's centre, in
			// tenths, clamped to ±6. With x 200 and a target at 100, (200+40-100-48)/10 is 9.2,
			// which clamps to 6 and steers left.
			if (target != null) tilt(Math.max(-6, Math.min(6, (juego.PosPersonaje.x + 40 - target.x - 48) / 10)));
			frames(50);
		}
		// Altura 60 means 600 world units above the start, five rows of PASO 120.
		assertTrue("height " + juego.Altura, juego.Altura >= 60);
		assertEquals(3, juego.Lives);
		assertTrue(juego._camY < camY);

		// An additive draw leaves the batch's usual blending for the next sprite.
		juego._zombie.Draw(GameMain._game.spriteBatch, 0, 0, true);
		assertEquals(GL10.GL_SRC_ALPHA, GameMain._game.spriteBatch.getBlendSrcFunc());
		assertEquals(GL10.GL_ONE_MINUS_SRC_ALPHA, GameMain._game.spriteBatch.getBlendDstFunc());
	}

	@Test
	public void starsScoreLiftingItemsLiftAndHinderingItemsWeakenTheBounce() {
		Juego juego = play();
		juego._items.Reset();
		// The item sits where the zombie's box begins, so the next frame picks it up.
		juego._items.CreateItem(juego.PosPersonaje.x, juego.PosPersonaje.y - 70, enumItems.BlueStar);
		frames(20);
		assertEquals(10, juego.Score);

		juego._items.CreateItem(juego.PosPersonaje.x, juego.PosPersonaje.y - 70, enumItems.Parachute);
		// Once the zombie falls, the strongest upward speed over the next 100 frames must be
		// SALTO_DEBIL, -12, rather than SALTO.
		for (int i = 0; i < 100 && juego.Velocidad.y <= 0; i++) frames(20);
		float highest = 0;
		for (int i = 0; i < 100; i++) {
			frames(20);
			highest = Math.min(highest, juego.Velocidad.y);
		}
		assertEquals(enumItems.Parachute, juego.ItemActivo);
		assertEquals(Juego.SALTO_DEBIL, highest, 0);

		juego._items.CreateItem(juego.PosPersonaje.x, juego.PosPersonaje.y - 70, enumItems.JetPack);
		frames(20);
		assertEquals(enumItems.JetPack, juego.ItemActivo);
		float y = juego.PosPersonaje.y;
		frames(2000);
		// Two seconds is 120 frames at VUELO -12, about 1440 units upward, which leaves room above
		// the 1000 checked.
		assertTrue(juego.PosPersonaje.y < y - 1000);
	}

	private void clickPauseButton() {
		activity.findViewById(1030).performClick();
		frames(20);
	}

	private boolean billingAsked(String item) {
		return ShadowLog.getLogsForTag(GameInterface.class.getName()).stream()
				.anyMatch(log -> log.msg.equals("doBilling " + item + ": unpaid"));
	}

	@Test
	public void fallsCostLivesAndWithoutLivesAnUnpaidPurchaseEndsTheGameUntilATouch() {
		Juego juego = play();
		for (int lives = 2; lives >= 0; lives--) {
			// 2000 below the top of the view lies past the bottom of the screen, so the next frame
			// counts a fall and puts the zombie back on a platform in view.
			juego.PosPersonaje.y = juego._camY + 2000;
			frames(20);
			assertEquals(lives, juego.Lives);
			assertTrue(juego.PosPersonaje.y < juego._camY + 1000);
		}
		// At zero lives Juego asks for the lives purchase, item 001, which shows up as an unpaid
		// log while the game stays paused.
		assertTrue(billingAsked("001"));
		assertTrue(EnjoyitCorpsejumpCmcc.isPause());
		assertFalse(juego.GameOver);
		// After the pause button, the next frame's lives check answers false and game over is
		// shown; the touch on that banner calls Reset, which restores 3 lives.
		clickPauseButton();
		assertTrue(juego.GameOver);
		touch();
		assertFalse(juego.GameOver);
		assertEquals(3, juego.Lives);
	}

	@Test
	public void passingALevelSavesItsMedalAndAfterTheFourthTheSurpriseLeadsBackToTheMenu() throws Exception {
		Juego juego = play();
		for (int level = 0; level < Juego.MAX_NIVELES; level++) {
			assertEquals(level, juego.CurrentLevel);
			// This y gives Altura exactly Meta(): for level 0, y = -30 - 3000, and (-30 + 3030)/10
			// is 300.
			juego.PosPersonaje.y = -Juego.PIES - juego.Meta() * 10;
			frames(20);
			assertTrue(juego.LevelPassed);
			touch();
		}
		assertEquals(juego._bannerCielo, juego._banner);
		// The touch on the last level's banner sets Exit, and the activity finishes.
		assertTrue(activity.isFinishing());

		File save = new File(Environment.getExternalStorageDirectory(), "aGameYouCantBeatN1.dat");
		// With no lifting item used, each of the four levels saves only its without-flags medal,
		// giving the pair 0 and 1 per level.
		assertEquals("01010101", new String(Files.readAllBytes(save.toPath()), "UTF-8"));
		GlobalInfo.PassWithoutFlagsL3 = 0;
		GlobalInfo.Load();
		assertEquals(1, GlobalInfo.PassWithoutFlagsL3);
	}

	@Test
	public void thePauseButtonFreezesTheGameAndTheMusicFollowsTheScreen() {
		Juego juego = play();
		clickPauseButton();
		assertTrue(EnjoyitCorpsejumpCmcc.isPause());
		float y = juego.PosPersonaje.y;
		frames(500);
		assertEquals(y, juego.PosPersonaje.y, 0);
		clickPauseButton();
		frames(500);
		assertNotEquals(y, juego.PosPersonaje.y, 0);

		assertTrue(MusicUtil.isBackgroundMusicPlaying());
		controller.pause();
		assertFalse(MusicUtil.isBackgroundMusicPlaying());
		controller.resume();
		assertTrue(MusicUtil.isBackgroundMusicPlaying());
	}

	@Test
	public void backAsksToReturnToTheMenu() {
		play();
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		frames(20);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否退到菜单", shadowOf(dialog).getMessage().toString());
		assertTrue(EnjoyitCorpsejumpCmcc.isPause());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		frames(20);
		assertFalse(EnjoyitCorpsejumpCmcc.isPause());
		assertFalse(activity.isFinishing());

		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		frames(20);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		frames(20);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void afterTheTrialAnUnpaidGameCloses() throws Exception {
		PreferenceUtil.saveRecord(activity, "key.have.played", true);
		play();
		// The trial counts the seconds of the wall clock in which the game runs.
		long end = System.currentTimeMillis() + 3000;
		while (!activity.isFinishing() && System.currentTimeMillis() < end) {
			frames(20);
			// The real sleep lets wall-clock time pass beside the looper's fake time. The loop
			// ends once the activity finishes, or after 3 s.
			Thread.sleep(20);
		}
		assertTrue(billingAsked("000"));
		assertTrue(activity.isFinishing());
	}
}
