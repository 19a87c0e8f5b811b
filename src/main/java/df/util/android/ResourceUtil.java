package df.util.android;

import android.content.Context;

/**
 * Looks up the app's own resources by name, so that shared code needs no R class. An unknown name gives 0.
 */
public class ResourceUtil {

	public static int getDrawableResourceIdFromName(Context ctx, String name) {
		return getResourceIdFromName(ctx, name, "drawable");
	}
	public static int getLayoutResourceIdFromName(Context ctx, String name) {
		return getResourceIdFromName(ctx, name, "layout");
	}
	public static int getIdResourceIdFromName(Context ctx, String name) {
		return getResourceIdFromName(ctx, name, "id");
	}
	private static int getResourceIdFromName(Context ctx, String name, String type) {
		return ctx.getResources().getIdentifier(name, type, ctx.getPackageName());
	}
}
