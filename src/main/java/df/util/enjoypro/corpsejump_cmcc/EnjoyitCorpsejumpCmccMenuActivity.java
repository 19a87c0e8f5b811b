/*
 * Menu activity that shows a full-screen layout of six buttons and routes each click through a
 * Handler message to start the game, open settings, show the about, more or help screens, or ask
 * to exit. The game activity is loaded by class name from manifest metadata, so the menu does not
 * reference it directly. Background music runs while the menu is resumed and stops on pause, using
 * the shared helpers in EnjoyitCorpsejumpCmcc. The settings dialog writes the music volume that
 * the game later reads.
 */
package df.util.enjoypro.corpsejump_cmcc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import df.util.android.ManifestUtil;
import df.util.android.MusicUtil;
import df.util.android.ResourceUtil;
import df.util.enjoyad.cmcc.EnjoyitCmccMenu;
import df.util.enjoyad.cmcc.EnjoyitCmccMenu.EGravityType;
import df.util.enjoyad.cmcc.EnjoyitCmccMenu.EVolumType;
import df.util.enjoyad.cmcc.EnjoyitCmccMenu.Screen;

public class EnjoyitCorpsejumpCmccMenuActivity extends Activity {

	public static final String TAG = EnjoyitCorpsejumpCmccMenuActivity.class.getName();
	/**
	 * Distinct message codes read only by this activity's handler; each button posts one of them.
	 */
	private final int MSG_PLAY			= 29;
	private final int MSG_SET			= 30;
	private final int MSG_ABOUT			= 31;
	private final int MSG_MORE			= 32;
	private final int MSG_HELP			= 33;
	private final int MSG_EXIT			= 34;

	/**
	 * Created with the activity on the main thread, so its messages run there; click listeners
	 * only post a code, and the work happens on a later pass of the message loop.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Intent intent = new Intent();
			switch (msg.what) {
			case MSG_PLAY:
				// The menu is not finished here, so it stays on the back stack and the game
				// returns to it when it finishes.
				intent.setClass(EnjoyitCorpsejumpCmccMenuActivity.this, getMainActivityClass(getApplicationContext()));
				startActivity(intent);
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				break;
			case MSG_SET:
				setSetting(EnjoyitCorpsejumpCmccMenuActivity.this);
				break;
			case MSG_ABOUT:
				EnjoyitCmccMenu.clickAboutScreen1(
						EnjoyitCorpsejumpCmccMenuActivity.this,
						"僵尸跳跃",
						"示例科技公司",
						"10000000000",
						"contact@mail.example",
						EGravityType.LEFT,
						Screen.full_screen,
						"enjoyit_dialog_bg");
				break;
			case MSG_MORE:
				EnjoyitCmccMenu.clickMenuMore(EnjoyitCorpsejumpCmccMenuActivity.this);
				break;
			case MSG_HELP:
				String helpTxt ="        僵尸励志大片。傻X僵尸厌倦了阴暗的生活，向往着美丽的天堂，立志向着光明奋进。" + 
				"瞎蹦的傻X僵尸，看看能够蹦跶多高。挑战您的反映能力和重力操控技能。指挥您的僵尸宠物行动吧！" +
				"冲向天堂的过程中有各种道具，有的道具能阻碍僵尸前进，到达最高层会有惊喜。";
				EnjoyitCmccMenu.showScreenHaveGravityWrap(EnjoyitCorpsejumpCmccMenuActivity.this, EGravityType.LEFT, Screen.full_screen, "enjoyit_dialog_bg", helpTxt);
				break;
			case MSG_EXIT:
				exitDlg();
				break;
			}
		}
	};

	/**
	 * Resolves the game activity from the DF_XUDX_GAME_ACTIVITY metadata; if that entry is absent
	 * or names no loadable class, the process exits with -1 instead of returning null.
	 */
	public static Class getMainActivityClass(Context context) {
		Class c = null;
		try {
			c = Class.forName(ManifestUtil.getMetadata(context, "DF_XUDX_GAME_ACTIVITY", ""));
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, "init main activity class failure, check DF_XUDX_GAME_ACTIVITY");
			System.exit(-1);
		}
		return c;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Context context = getApplicationContext();

		// The title feature must be requested before setContentView, which is why the window setup
		// comes before inflating the layout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Layout and view ids are looked up by resource name, so these names must match the
		// resources in the layout.
		int layoutId = ResourceUtil.getLayoutResourceIdFromName(context, "enjoyit_menu");
		View parentV = LayoutInflater.from(this).inflate(layoutId, null);
		setContentView(parentV);
		
		int btnId = ResourceUtil.getIdResourceIdFromName(context, "enjoyit_menu_play");
		findViewById(btnId).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				mHandler.sendEmptyMessage(MSG_PLAY);
			}
		});

		btnId = ResourceUtil.getIdResourceIdFromName(context, "enjoyit_menu_setting");
		findViewById(btnId).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				mHandler.sendEmptyMessage(MSG_SET);
			}
		});
		
		btnId = ResourceUtil.getIdResourceIdFromName(context, "enjoyit_menu_about");
		findViewById(btnId).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				mHandler.sendEmptyMessage(MSG_ABOUT);
			}
		});

		btnId = ResourceUtil.getIdResourceIdFromName(context, "enjoyit_menu_more");
		findViewById(btnId).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				mHandler.sendEmptyMessage(MSG_MORE);
			}
		});

		btnId = ResourceUtil.getIdResourceIdFromName(context, "enjoyit_menu_help");
		findViewById(btnId).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				mHandler.sendEmptyMessage(MSG_HELP);
			}
		});

		btnId = ResourceUtil.getIdResourceIdFromName(context, "enjoyit_menu_quit");
		findViewById(btnId).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				mHandler.sendEmptyMessage(MSG_EXIT);
			}
		});

		EnjoyitCmccMenu.initializeApp_2013(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Music restarts each time the menu comes back to the front, including after the game
		// activity finishes, and stops again in onPause.
		EnjoyitCorpsejumpCmcc.playMusic(this);
	}
	@Override
	protected void onPause() {
		EnjoyitCorpsejumpCmcc.stopMusic();
		super.onPause();
	}
	@Override  
	protected void onDestroy() {  
		super.onDestroy();  
		Log.d(TAG, "onDestroy()");  
	} 
	@Override  
	protected void onStart() {  
		super.onStart();  
	}
	/**
	 * Opens a full-screen volume dialog whose seek bar edits the same stored music volume that the
	 * game reads in playMusic.
	 */
	public void setSetting(final Context ctx) {
		LayoutInflater factory = LayoutInflater.from(ctx);
		int layId = ResourceUtil.getLayoutResourceIdFromName(ctx, "enjoyit_setting_dlg");
		int okId = ResourceUtil.getIdResourceIdFromName(ctx, "enjoyit_music_ok_btn");
		View dlgEntryView = factory.inflate(layId,	null);
		Button okBtn = (Button)dlgEntryView.findViewById(okId);
		final Dialog dlg = new Dialog(ctx, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
		dlg.setContentView(dlgEntryView);
		okBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				dlg.dismiss();
			}
		});
		
		int musicMsgId = ResourceUtil.getIdResourceIdFromName(ctx, "enjoyit_music_msg_txt");
		int musicBarId = ResourceUtil.getIdResourceIdFromName(ctx, "enjoyit_music_seek");
		
		TextView musicMsgTxt = (TextView)dlgEntryView.findViewById(musicMsgId);
		final SeekBar musicBar = (SeekBar)dlgEntryView.findViewById(musicBarId);

		// Maps the stored fraction onto the bar: with a maximum of 100 and a volume of 0.5 the bar
		// starts at 50, and the cast truncates, so 0.457 gives 45.
		int current = (int)(musicBar.getMax() * EnjoyitCmccMenu.getVolumCurrentInMax(ctx, EVolumType.e_volum_music));
		musicBar.setProgress(current);
		// The listener is attached after setProgress, so the starting position is not written back
		// as a change.
		musicBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
				Log.i(TAG, "onProgressChanged = " + i);
				// Converts the position back to a fraction and stores it at once, so moving to 25
				// of 100 sets the volume to 0.25 and changes the playing music immediately.
				float val = (float)i / musicBar.getMax();
				EnjoyitCorpsejumpCmcc.setVolum(ctx, val);
			}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {}
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {}
		});
		musicMsgTxt.setMovementMethod(ScrollingMovementMethod.getInstance());
		dlg.show();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		switch(keyCode) {
		// Back never leaves directly; it opens the exit prompt and consumes the key.
		case KeyEvent.KEYCODE_BACK:			
			exitDlg();
			ret = true;
			break;
		default:
			ret = super.onKeyDown(keyCode, event);
			break;
		}
		return ret;
	}
	private void exitDlg() {
		EnjoyitCmccMenu.exitDlg(this);
	}

	/**
	 * Unlike EnjoyitCorpsejumpCmcc.playMusic, this catches any exception, and it applies the
	 * stored volume to the player without storing it again.
	 */
	public static void playMusic(Context ctx) {
		Log.i(TAG, "playMusic entry");
		try {
			MusicUtil.playBackgroundMusic(ctx, "bg_music.ogg", true);

			float volume = EnjoyitCmccMenu.getVolumCurrentInMax(ctx, EVolumType.e_volum_music);
			MusicUtil.setBackgroundVolume(volume);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
