/*
 * Robolectric tests of the game's menu activity. Each test brings the activity up through its full
 * lifecycle, presses buttons looked up by resource name and checks the outcome. The outcomes
 * covered are the game activity started, the music volume read and set in the settings dialog, the
 * about and help texts, the SDK's more-games call, and the exit confirmation. Helpers resolve ids
 * by name through ResourceUtil, drain the main looper after each click and gather the text of a
 * view tree.
 */
package df.util.enjoypro.corpsejump_cmcc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import cn.emagsoftware.gamebilling.api.GameInterface;
import df.util.android.MusicUtil;
import df.util.android.ResourceUtil;
import dy.android.at.corpsejump.GameMain;

@RunWith(RobolectricTestRunner.class)
public class EnjoyitCorpsejumpCmccMenuActivityTest {
	private ActivityController<EnjoyitCorpsejumpCmccMenuActivity> controller;
	private EnjoyitCorpsejumpCmccMenuActivity menu;

	@Before
	public void openMenu() {
		// Robolectric's MediaPlayer shadow needs media info for a data source before it can be
		// prepared. This gives every file 1000 ms of length and no preparation delay, so the
		// menu's music can start.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// setup drives create, start, resume and visibility, so the buttons are laid out and shown
		// before any test runs.
		controller = Robolectric.buildActivity(EnjoyitCorpsejumpCmccMenuActivity.class).setup();
		menu = controller.get();
	}

	private View view(View root, String name) {
		return root.findViewById(ResourceUtil.getIdResourceIdFromName(menu, name));
	}

	private void click(String button) {
		view(menu.getWindow().getDecorView(), button).performClick();
		// Clicks post dialogs and activity starts to the main looper; idling it runs them before
		// the test inspects anything.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String text(View view) {
		// A TextView ends the recursion, and each text gets a newline so that texts from separate
		// views stay apart in the joined string.
		if (view instanceof TextView) return ((TextView) view).getText() + "\n";
		StringBuilder text = new StringBuilder();
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) text.append(text(((ViewGroup) view).getChildAt(i)));
		return text.toString();
	}

	@Test
	public void opensWithSixButtonsAndPlaysMusicWhileShown() {
		for (String button : new String[] {"enjoyit_menu_play", "enjoyit_menu_setting", "enjoyit_menu_about",
				"enjoyit_menu_more", "enjoyit_menu_help", "enjoyit_menu_quit"})
			assertTrue(button, view(menu.getWindow().getDecorView(), button).isShown());
		assertTrue(MusicUtil.isBackgroundMusicPlaying());
		controller.pause();
		assertFalse(MusicUtil.isBackgroundMusicPlaying());
	}

	@Test
	public void playStartsTheGameActivityOfTheManifest() {
		click("enjoyit_menu_play");
		assertEquals(GameMain.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void settingsShowsAndSetsTheMusicVolume() {
		AudioManager audio = (AudioManager) menu.getSystemService(Context.AUDIO_SERVICE);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 6, 0);
		click("enjoyit_menu_setting");
		Dialog dialog = ShadowDialog.getLatestDialog();
		SeekBar bar = (SeekBar) view(dialog.getWindow().getDecorView(), "enjoyit_music_seek");
		// The expected progress scales the preset volume 6 to the bar's range: with a maximum
		// volume of 15 and a bar maximum of 100, 6*100/15 is 40.
		assertEquals(6 * bar.getMax() / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), bar.getProgress());
		// Moving the bar to its end must set the stream to its maximum volume, which the next
		// check reads back.
		bar.setProgress(bar.getMax());
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		view(dialog.getWindow().getDecorView(), "enjoyit_music_ok_btn").performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void aboutAndHelpShowTheirTexts() {
		click("enjoyit_menu_about");
		String about = text(ShadowDialog.getLatestDialog().getWindow().getDecorView());
		for (String value : new String[] {"僵尸跳跃", "示例科技公司", "10000000000", "contact@mail.example"})
			assertTrue(about, about.contains(value));
		click("enjoyit_menu_help");
		assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("到达最高层会有惊喜"));
	}

	@Test
	public void moreHandsOverToTheSdksMoreGames() {
		click("enjoyit_menu_more");
		// The test sees the SDK call only through GameInterface's log entry under its class name.
		assertTrue(ShadowLog.getLogsForTag(GameInterface.class.getName()).stream().anyMatch(log -> log.msg.equals("viewMoreGames")));
	}

	@Test
	public void quitAndBackAskBeforeLeaving() {
		click("enjoyit_menu_quit");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button must only close the dialog, leaving the menu running.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(menu.isFinishing());

		// BACK must open the same confirmation; its positive button finishes the activity.
		menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(menu.isFinishing());
	}
}
