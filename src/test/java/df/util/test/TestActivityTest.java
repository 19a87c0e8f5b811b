/*
 * A Robolectric check that the test activity builds its screen, keeps the display on, runs the
 * product's start hook and asks for confirmation on BACK.
 */
package df.util.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import cn.emagsoftware.gamebilling.api.GameInterface;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

	@Test
	public void showsItsScreenKeepsItOnRunsTheStartHookAndAsksOnBack() {
		TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
		// The views are found by the fixed numeric ids the activity gives its label, progress bar
		// and billing button.
		assertEquals("测试一下", ((TextView) activity.findViewById(15)).getText().toString());
		assertTrue(activity.findViewById(6) instanceof ProgressBar);
		assertEquals("SGT计费", ((Button) activity.findViewById(11)).getText().toString());
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		// The start hook's SDK initialisation is visible only as GameInterface's log entry, which
		// names the activity that ran it.
		assertTrue(ShadowLog.getLogsForTag(GameInterface.class.getName()).stream()
				.anyMatch(log -> log.msg.equals("initializeApp " + TestActivity.class.getName())));

		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
		// Idling the looper lets the confirmation dialog appear before the check.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}
}
