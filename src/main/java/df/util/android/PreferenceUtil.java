/*
 * Stores and reads boolean records in one private SharedPreferences file that every caller shares,
 * so keys must not clash; each save commits synchronously.
 */
package df.util.android;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Records kept in one SharedPreferences file of the app.
 */
public class PreferenceUtil {

	private static final String PREF_NAME = "df.util.record";

	public static boolean readRecord(Context ctx, String key, boolean def) {
		// A key that was never saved returns def.
		return getPreferences(ctx).getBoolean(key, def);
	}
	public static void saveRecord(Context ctx, String key, boolean val) {
		getPreferences(ctx).edit().putBoolean(key, val).commit();
	}
	private static SharedPreferences getPreferences(Context ctx) {
		return ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	}
}
