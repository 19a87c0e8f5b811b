package df.util.android;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

/**
 * One background MediaPlayer for the whole process, playing a file of the app's assets.
 */
public class MusicUtil {

	private static final String TAG = MusicUtil.class.getName();

	private static MediaPlayer mBackgroundPlayer	= null;

	/**
	 * Releases the player that is there, if any, and starts the asset. A file that can't be played is only logged.
	 */
	public static void playBackgroundMusic(Context ctx, String asset, boolean loop) {
		end();
		try {
			AssetFileDescriptor afd = ctx.getAssets().openFd(asset);
			mBackgroundPlayer = new MediaPlayer();
			mBackgroundPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			afd.close();
			mBackgroundPlayer.setLooping(loop);
			mBackgroundPlayer.prepare();
			mBackgroundPlayer.start();
		} catch (Exception e) {
			Log.e(TAG, "playBackgroundMusic " + asset + " e = " + e.getMessage());
			end();
		}
	}
	public static void setBackgroundVolume(float val) {
		if (mBackgroundPlayer != null) {
			mBackgroundPlayer.setVolume(val, val);
		}
	}
	public static boolean isBackgroundMusicPlaying() {
		return mBackgroundPlayer != null && mBackgroundPlayer.isPlaying();
	}
	public static void stopBackgroundMusic() {
		if (mBackgroundPlayer != null) {
			mBackgroundPlayer.stop();
		}
	}
	public static void end() {
		if (mBackgroundPlayer != null) {
			mBackgroundPlayer.release();
			mBackgroundPlayer = null;
		}
	}
}
