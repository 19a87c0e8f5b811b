// Stand-in for the operator's billing SDK (not the SDK itself): nothing is ever sold or activated, and its pages
// are only logged.
package cn.emagsoftware.gamebilling.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class GameInterface {
	private static final String TAG = GameInterface.class.getName();

	public interface BillingCallback {
		void onBillingSuccess();
		void onBillingFail();
		void onUserOperCancel();
	}

	public static void initializeApp(Activity activity) {
		Log.i(TAG, "initializeApp " + activity.getClass().getName());
	}

	/** Whether that billing item has been paid for: never, here. */
	public static boolean getActivateFlag(String billingIndex) {
		return false;
	}

	/** Answers unpaid at once. */
	public static void doBilling(boolean useSms, boolean repeated, String billingIndex, BillingCallback callback) {
		Log.i(TAG, "doBilling " + billingIndex + ": unpaid");
		callback.onBillingFail();
	}

	public static void viewMoreGames(Context ctx) {
		Log.i(TAG, "viewMoreGames");
	}
}
