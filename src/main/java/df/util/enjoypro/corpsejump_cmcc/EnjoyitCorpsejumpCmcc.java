/*
 * Static helpers that a game activity calls to run its pause overlay, background music, exit
 * prompt and in-app billing. addPauseBtn must run first: it adds a centred pause image and a
 * corner button to the game's FrameLayout, and every later setPauseFlag call updates those two
 * views. The static mPauseFlag is the shared state. gamePause, exitDlgReq and both purchase checks
 * set it, the button toggles it, and checkBuyGame stops counting play time while it is set.
 * Purchases go through GameInterface.doBilling, and the results arrive in callbacks that write
 * preferences, finish the activity or call back into the game object.
 */
package df.util.enjoypro.corpsejump_cmcc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import cn.emagsoftware.gamebilling.api.GameInterface;
import cn.emagsoftware.gamebilling.api.GameInterface.BillingCallback;

import df.util.android.MusicUtil;
import df.util.android.PreferenceUtil;
import df.util.android.ResourceUtil;
import df.util.enjoyad.cmcc.EnjoyitCmccMenu;
import df.util.enjoyad.cmcc.EnjoyitCmccMenu.EVolumType;

import java.lang.reflect.Method;

// 游戏逻辑Java代码标准入口

public class EnjoyitCorpsejumpCmcc {
	
	private static final String TAG = EnjoyitCorpsejumpCmcc.class.getName();

	/**
	 * While false, the log lines it guards in checkBuyGame are never written.
	 */
	private static final boolean TEST_DEBUG			= false;
	private static boolean mPauseFlag			= false;
	private static AlertDialog mExitDlg			= null;
	private static ImageButton mPauseBtn 		= null;
	private static ImageView mPauseState 		= null;	
	/**
	 * Drawable ids resolved by name in addPauseBtn; they stay 0 until it runs.
	 */
	private static int playBtnId				= 0;
	private static int pauseBtnId				= 0;
	private static int pauseStateId				= 0;

	/**
	 * Seconds of unpaused, unpurchased play counted by checkBuyGame, kept for the life of the
	 * process because initCtx does not reset them; mSaveLastSecond holds the last wall-clock
	 * second in which a tick was counted.
	 */
	private static long mPlayingSecond			= 0;
	private static long mSaveLastSecond			= 0;

	// 用于记录用户是否已经购买收费道具的SharePreference KEY
	private static String KEY_BUY_GAME			= "key.buy.game";
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public static void initCtx(Context ctx) {
		// Clears only the flag and the dialog reference; the pause views and the play-time counter
		// keep their values.
		mPauseFlag = false;
		mExitDlg = null;
	}
	/**
	 * @功能 让游戏不暗屏
	 **/
	public static void keepScreenWake(Context ctx) {
		((Activity)ctx).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
	
	/**
	 * Stores the volume through the menu helper so that later playMusic and settings calls read it
	 * back, then applies it to the player at once; val is a fraction of the maximum, for example
	 * 0.5 for half.
	 */
	protected static void setVolum(Context ctx, float val) {
		EnjoyitCmccMenu.setVolumCurrentInMax(ctx, EVolumType.e_volum_music, val);
		MusicUtil.setBackgroundVolume(val);
	}
	public static void playMusic(Context ctx) {
		Log.i(TAG, "haitag playMusic");
		MusicUtil.playBackgroundMusic(ctx, "bg_music.ogg", true);
		// Reads the stored volume and applies it to the music that has just started.
		float val = EnjoyitCmccMenu.getVolumCurrentInMax(ctx, EVolumType.e_volum_music);
		setVolum(ctx, val);
	}
	public static void stopMusic() {
		Log.i(TAG, "haitag stopMusic");
		if (MusicUtil.isBackgroundMusicPlaying()) {
			MusicUtil.stopBackgroundMusic();
		}
		MusicUtil.end();
	}
	public static void gamePause(Context ctx) {
		Log.i(TAG, "haitag gamePause");
		stopMusic();
		setPauseFlag(ctx, true);
	}
	public static void gameResume(Context ctx) {
		Log.i(TAG, "haitag gameResume");

		playMusic(ctx);

		// Both branches pass the current flag back, which only redraws the button and overlay to
		// match it; after gamePause the flag is true, so the game comes back paused and the player
		// must tap the button to continue.
		if (getPauseFlag()) {
			setPauseFlag(ctx, true);
		} else {
			setPauseFlag(ctx, false);
		}
	}
	public static boolean isPause() {
		return mPauseFlag;
	}
	/**
	 * Pauses at once and queues the prompt on the UI thread, so the flag is set before the dialog
	 * shows; it always returns true.
	 */
	public static boolean exitDlgReq(final Context ctx) {
		Log.i(TAG, "HAITAG exitDlgReq");
		((Activity)ctx).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mExitDlg = new AlertDialog.Builder(ctx).create();
				mExitDlg.setMessage("是否退到菜单");
				mExitDlg.setButton("确定", new DialogInterface.OnClickListener() {  
					public void onClick(DialogInterface dialog, int which) {  
						// Confirming clears the pause state and closes the game activity with a
						// fade.
						mPauseFlag = false;
						mExitDlg = null;  
						((Activity)ctx).finish();
						((Activity)ctx).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
					}  
				});  
				mExitDlg.setButton2("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {  
						// Cancelling unpauses, which switches the button back to the pause icon
						// and hides the overlay.
						setPauseFlag(ctx, false);
						mExitDlg = null;  
					}
				});  
				mExitDlg.show();
			}
		});
		setPauseFlag(ctx, true);
		return true;
	}
	/********************* 内部方法 ********************/
	private static boolean getPauseFlag() {
		return mPauseFlag;
	}
	/**
	 * Views are touched only on the UI thread through runOnUiThread, while mPauseFlag is written
	 * right away on the caller's thread, so getPauseFlag can report the new value before the views
	 * change. addPauseBtn must have run first so that both views exist. true shows the play icon
	 * and the overlay; false shows the pause icon and hides the overlay.
	 */
	private static void setPauseFlag(final Context ctx, boolean flag) {
		if (flag) {
			((Activity)ctx).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mPauseBtn.setBackgroundResource(playBtnId);
					mPauseBtn.setVisibility(View.VISIBLE);
					mPauseState.setVisibility(View.VISIBLE);
				}
			});
		} else {
			((Activity)ctx).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mPauseBtn.setBackgroundResource(pauseBtnId);
					mPauseBtn.setVisibility(View.VISIBLE);
					mPauseState.setVisibility(View.GONE);
				}
			});
		}
		mPauseFlag = flag;
	}
	/**
	 * parentV must be a FrameLayout; the overlay is added before the button so the button is drawn
	 * above it.
	 */
	public static boolean addPauseBtn(final Context ctx, View parentV) {
		
		playBtnId = ResourceUtil.getDrawableResourceIdFromName(ctx, "enjoyit_play_button");
		pauseBtnId = ResourceUtil.getDrawableResourceIdFromName(ctx, "enjoyit_pause_button");
		pauseStateId = ResourceUtil.getDrawableResourceIdFromName(ctx, "enjoyit_pause_state");

		FrameLayout.LayoutParams stateParames =
			new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
		mPauseState = new ImageView(ctx);
		mPauseState.setVisibility(View.VISIBLE);
		mPauseState.setBackgroundResource(pauseStateId);
		mPauseState.setId(1029);
		((FrameLayout)parentV).addView(mPauseState, stateParames);

		FrameLayout.LayoutParams btnParames =
			new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT);
		mPauseBtn = new ImageButton(ctx);
		// The button takes the next id, 1030, so the two views get distinct ids.
		mPauseBtn.setId(mPauseState.getId() + 1);
		mPauseBtn.setVisibility(View.VISIBLE);
		mPauseBtn.setBackgroundResource(pauseBtnId);
		mPauseBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if (getPauseFlag()) {
					setPauseFlag(ctx, false);
				} else {
					setPauseFlag(ctx, true);
				}
			}
		});
		// Starts unpaused, which queues hiding the overlay that was made visible above.
		setPauseFlag(ctx, false);
		((FrameLayout)parentV).addView(mPauseBtn, btnParames);
		return true;
	}
	/** 
	 * @功能: 游戏开始3分钟后，弹出购买要求
	 * @返回：TRUE 需要购买，FALSE 不需要购买
	 **/
	public static boolean checkBuyGame(final Context ctx) {
		// Returns true only on a call that starts a billing request.
		boolean ret = false;
		// Nothing is counted while the game is bought (by the billing flag or the saved record) or
		// paused, so a billing prompt, which pauses, also blocks further prompts until the game is
		// unpaused.
		if (GameInterface.getActivateFlag("000") == true || PreferenceUtil.readRecord(ctx, KEY_BUY_GAME, false) || getPauseFlag()) {
			// 已经购买或处于暂停，不需要弹框
			if (TEST_DEBUG) Log.e(TAG, "checkBuyGame has buy success, no need show buy");
		} else {
			long currentTime = System.currentTimeMillis();
			currentTime = currentTime / 1000;
			// Counts at most one tick per distinct wall-clock second in which this is called, so
			// mPlayingSecond tracks seconds that had a call, not elapsed time; called every frame
			// for 180 seconds it reaches 180, but a minute with no calls adds nothing.
			if (currentTime != mSaveLastSecond) {	// 经过了1秒
				mPlayingSecond ++;
				mSaveLastSecond = currentTime;
				boolean playedFlag = PreferenceUtil.readRecord(ctx, "key.have.played", false);
				// Once a prompt has been shown, the saved record makes later sessions prompt on
				// their first counted second instead of after 180.
				if (playedFlag || mPlayingSecond >= 180) {
					// Pausing here keeps later calls from prompting again while the billing dialog
					// is open.
					setPauseFlag(ctx, true);
					PreferenceUtil.saveRecord(ctx, "key.have.played", true);
					BillingCallback billingCallback =new BillingCallback() {
						@Override
						public void onBillingSuccess() {
							PreferenceUtil.saveRecord(ctx, KEY_BUY_GAME, true);
						}
						@Override
						public void onBillingFail() {
							if (TEST_DEBUG) Log.e(TAG, "checkBuyGame onBillingFail");
							((Activity)ctx).finish(); // 购买失败，直接退出游戏
						}
						@Override
						public void onUserOperCancel() {
							if (TEST_DEBUG) Log.e(TAG, "checkBuyGame onUserOperCancel");
							((Activity)ctx).finish(); // 用户取消购买，直接退出游戏
						}
					};
					if (TEST_DEBUG) Log.e(TAG, "checkBuyGame request dlg");
					GameInterface.doBilling(true, false, "000", billingCallback);
					
					ret = true;
				}
			}
		}
		return ret;
	}
	
	/**
	 * Set when a lives purchase fails or is cancelled; it blocks further lives prompts until
	 * resetBuyFlag clears it.
	 */
	private static boolean mBuyLiveFlag			= false;
	/**
	 * @功能：重置购买标志
	 **/
	public static boolean resetBuyFlag() {
		mBuyLiveFlag			= false;
		Log.i(TAG, "resetBuyFlag mBuyLiveFlag = " + mBuyLiveFlag);
		return true;
	}
	/** 
	 * @功能：检查购买物品、道具等
	 * @返回：TRUE 已发起购买请求，FALSE 购买曾失败或被取消，未发起请求
	 **/
	public static boolean checkBuyLives(final Context ctx, final Object obj) {
		boolean ret = false;
		if (mBuyLiveFlag) {
			ret = false;
		} else {
			ret = true;
			
		// Pauses before billing; none of the callbacks unpause, so the game stays paused until the
		// button or another call clears the flag.
		setPauseFlag(ctx, true);
		BillingCallback billingCallback =new BillingCallback() {
			@Override
			public void onBillingSuccess() {
				try {
					Log.i(TAG, "checkBuyLives onBillingSuccess ");
					// Calls a public no-argument buyLivesSuccess method found by reflection on
					// obj's class; if that method is missing or throws, the error is only logged
					// and the game object is not told.
					String cName  =obj.getClass().getName();
					Class<?> c	= Class.forName(cName);
					Method m	= c.getMethod("buyLivesSuccess");
					m.invoke(obj);
				} catch (Exception e) {
					Log.e(TAG, "checkBuyLives e = " + e.getMessage());
					e.printStackTrace();
				}
			}
			@Override
			public void onBillingFail() {
				Log.i(TAG, "checkBuyLives onBillingFail ");
				mBuyLiveFlag = true;
			}
			@Override
			public void onUserOperCancel() {
				Log.i(TAG, "checkBuyLives onUserOperCancel obj = " + obj.getClass().getName());
				mBuyLiveFlag = true;
			}
		};
		GameInterface.doBilling(true, true, "001", billingCallback);
		}
		return ret;
	}
}
