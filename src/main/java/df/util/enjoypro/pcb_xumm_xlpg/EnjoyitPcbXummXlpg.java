package df.util.enjoypro.pcb_xumm_xlpg;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import df.util.enjoyad.cmcc.EnjoyitCmccMenu;

public class EnjoyitPcbXummXlpg {

	private static final String TAG = EnjoyitPcbXummXlpg.class.getName();

	/**
	 * The product's start hook: initialises the billing SDK for the activity that becomes visible.
	 */
	public static void onStart(Context ctx) {
		Log.i(TAG, "onStart " + ctx.getClass().getName());
		EnjoyitCmccMenu.initializeApp_2013((Activity)ctx);
	}
}
