/*
 * Reads one application meta-data entry from the manifest as text. It returns the caller's default
 * when the bundle or the key is missing, or when the package lookup fails.
 */
package df.util.android;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public class ManifestUtil {

	private static final String TAG = ManifestUtil.class.getName();

	/**
	 * The application's meta-data value for key, or def when the manifest has none.
	 */
	public static String getMetadata(Context ctx, String key, String def) {
		try {
			ApplicationInfo info = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
			if (info.metaData != null && info.metaData.containsKey(key)) {
				// String.valueOf gives text for any stored type, so an integer entry 5 returns
				// "5".
				return String.valueOf(info.metaData.get(key));
			}
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(TAG, "getMetadata e = " + e.getMessage());
		}
		return def;
	}
}
