package df.util.enjoyad.universal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.WindowManager;

public class EnjoyitUniversalMenu {

	private static final String TAG = EnjoyitUniversalMenu.class.getName();

	/**
	 * @功能 让屏幕常亮
	 **/
	public static void screenLightOn(Activity activity) {
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
	/**
	 * OK finishes the activity, and so the app when it is the menu; Cancel only closes the dialog.
	 */
	public static void exitDlg(final Activity activity) {
		Log.i(TAG, "exitDlg");
		AlertDialog dlg = new AlertDialog.Builder(activity).create();
		dlg.setMessage("是否退出游戏");
		dlg.setButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				activity.finish();
			}
		});
		dlg.setButton2("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		dlg.show();
	}
}
