/*
 * Helpers for the game's menu. They convert the music stream's volume to and from a 0..1 fraction
 * of its maximum, and show scrollable text dialogs over a drawable named at run time. They also
 * pass more-games, startup and exit requests to the billing SDK and the shared exit dialog. The
 * enums wrap the platform constants these helpers need, so callers choose a stream, gravity or
 * theme by enum value.
 */
package df.util.enjoyad.cmcc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.view.Gravity;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.emagsoftware.gamebilling.api.GameInterface;

import df.util.android.ResourceUtil;
import df.util.enjoyad.universal.EnjoyitUniversalMenu;

/**
 * The menu's helpers on the operator's billing SDK: settings, about, help, more games and exit.
 */
public class EnjoyitCmccMenu {

	public enum EVolumType {
		e_volum_music(AudioManager.STREAM_MUSIC);

		final int stream;
		EVolumType(int stream) {
			this.stream = stream;
		}
	}
	public enum EGravityType {
		LEFT(Gravity.LEFT);

		final int gravity;
		EGravityType(int gravity) {
			this.gravity = gravity;
		}
	}
	public enum Screen {
		full_screen(android.R.style.Theme_Light_NoTitleBar_Fullscreen);

		final int theme;
		Screen(int theme) {
			this.theme = theme;
		}
	}

	/**
	 * Sets the phone's volume of that stream to val, a fraction from 0 to 1 of its maximum.
	 */
	public static void setVolumCurrentInMax(Context ctx, EVolumType type, float val) {
		AudioManager am = (AudioManager)ctx.getSystemService(Context.AUDIO_SERVICE);
		// Math.round maps the fraction onto the stream's whole steps: with a maximum of 15, 0.5
		// gives 7.5, which rounds to 8. Flags 0 shows no system volume UI.
		am.setStreamVolume(type.stream, Math.round(val * am.getStreamMaxVolume(type.stream)), 0);
	}
	public static float getVolumCurrentInMax(Context ctx, EVolumType type) {
		AudioManager am = (AudioManager)ctx.getSystemService(Context.AUDIO_SERVICE);
		// The cast to float before dividing keeps the fraction: 6 of 15 gives 0.4, where integer
		// division would give 0.
		return (float)am.getStreamVolume(type.stream) / am.getStreamMaxVolume(type.stream);
	}
	/**
	 * A dialog on the drawable bgName, showing text wrapped and scrollable; BACK closes it.
	 */
	public static void showScreenHaveGravityWrap(Activity activity, EGravityType gravity, Screen screen, String bgName, String text) {
		TextView txt = new TextView(activity);
		txt.setText(text);
		txt.setGravity(gravity.gravity);
		txt.setTextColor(Color.BLACK);
		txt.setTextSize(18.0f);
		txt.setPadding(20, 20, 20, 20);
		ScrollView scroll = new ScrollView(activity);
		// An unknown bgName resolves to id 0, which leaves the scroll view without a background.
		scroll.setBackgroundResource(ResourceUtil.getDrawableResourceIdFromName(activity, bgName));
		scroll.addView(txt);
		// The Screen theme sets the dialog's window style, for example full screen without a title
		// bar.
		Dialog dlg = new Dialog(activity, screen.theme);
		dlg.setContentView(scroll);
		dlg.show();
	}
	public static void clickAboutScreen1(Activity activity, String name, String company, String phone, String email,
			EGravityType gravity, Screen screen, String bgName) {
		String text = "游戏名称：" + name + "\n公司：" + company + "\n客服电话：" + phone + "\n电子邮箱：" + email;
		showScreenHaveGravityWrap(activity, gravity, screen, bgName, text);
	}
	public static void clickMenuMore(Activity activity) {
		GameInterface.viewMoreGames(activity);
	}
	public static void initializeApp_2013(Activity activity) {
		GameInterface.initializeApp(activity);
	}
	public static void exitDlg(Activity activity) {
		EnjoyitUniversalMenu.exitDlg(activity);
	}
}
