/*
 * Builds a test screen entirely in code: a white RelativeLayout holds a progress bar pinned to the
 * top, a button pinned to the bottom and a status label stretched between them. Most lifecycle
 * callbacks only log their name. onStart also hands the activity to EnjoyitPcbXummXlpg.onStart.
 * The back key goes to EnjoyitUniversalMenu.exitDlg instead of closing the activity.
 */
package df.util.test;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import df.util.enjoyad.universal.EnjoyitUniversalMenu;
import df.util.enjoypro.pcb_xumm_xlpg.EnjoyitPcbXummXlpg;

public class TestActivity extends Activity
{
    /**
     * Log tag is the fully qualified class name, shared by every lifecycle log call below.
     */
    private final static String TAG = TestActivity.class.getName();
    private ProgressBar mProBar = null;             //状态
    private TextView mStatusText = null;            //状态提示
    private Button mSgtPayBtn  = null;              //计费按钮


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);


        // The root fills the window, and its CENTER_HORIZONTAL gravity centres children
        // horizontally unless their own rules place them.
        RelativeLayout.LayoutParams relativeParames = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
        RelativeLayout parentLay = new RelativeLayout(this);
        parentLay.setBackgroundColor(Color.WHITE);
        parentLay.setLayoutParams(relativeParames);
        parentLay.setHorizontalGravity(RelativeLayout.CENTER_HORIZONTAL);

        LinearLayout barLay = new LinearLayout(this);
        // Explicit ids let the status label's BELOW and ABOVE rules refer to this bar and to the
        // button container; without an id, getId() returns View.NO_ID and those rules would have
        // nothing to anchor to.
        barLay.setId(5);
        barLay.setBackgroundColor(Color.TRANSPARENT);
        barLay.setOrientation(LinearLayout.HORIZONTAL);
        barLay.setGravity(Gravity.CENTER);

        RelativeLayout.LayoutParams relativeParames1 = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
        relativeParames1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        relativeParames1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        parentLay.addView(barLay,relativeParames1);

        LinearLayout.LayoutParams proBarParames = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        mProBar = new ProgressBar(this);
        mProBar.setId(6);
        mProBar.setEnabled(false);
        barLay.addView(mProBar,proBarParames);

        //------------------------
        LinearLayout btnParentLay = new LinearLayout(this);
        btnParentLay.setId(7);
        btnParentLay.setBackgroundColor(Color.TRANSPARENT);
        btnParentLay.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams relativeParames2 = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
        relativeParames2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relativeParames2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        parentLay.addView(btnParentLay, relativeParames2);

        ViewGroup.LayoutParams vParames = new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
        mSgtPayBtn = new Button(this);
        mSgtPayBtn.setText("SGT计费");
        mSgtPayBtn.setTextSize(20.0f);
        mSgtPayBtn.setTextColor(Color.RED);
        mSgtPayBtn.setBackgroundColor(Color.TRANSPARENT);
        mSgtPayBtn.setId(11);
        btnParentLay.addView(mSgtPayBtn, vParames);


        // ------------------------
        mStatusText = new TextView(this);
        // FILL_PARENT in both directions, combined with ABOVE the button container and BELOW the
        // bar, makes the label take all the space between them; gravity CENTER then centres the
        // text in that space.
        RelativeLayout.LayoutParams txtLay = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
        txtLay.addRule(RelativeLayout.CENTER_IN_PARENT);
        txtLay.addRule(RelativeLayout.ABOVE, btnParentLay.getId());
        txtLay.addRule(RelativeLayout.BELOW,barLay.getId());

        mStatusText.setBackgroundColor(Color.TRANSPARENT);
        mStatusText.setGravity(Gravity.CENTER);
        mStatusText.setText("测试一下");
        mStatusText.setTextColor(Color.BLACK);
        mStatusText.setTextSize(16.0f);
        mStatusText.setId(15);
        parentLay.addView(mStatusText,txtLay);


        setContentView(parentLay);

        // 按钮点击暂不处理
        mSgtPayBtn.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
            }
        });


        //屏幕常亮
        EnjoyitUniversalMenu.screenLightOn(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only forwards to super; no request codes are handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // The activity is passed to EnjoyitPcbXummXlpg only after super.onStart() has run, so the
        // framework's start handling is done before that call.
        EnjoyitPcbXummXlpg.onStart(this);
        Log.i(TAG, "onStart()");
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // onResume, onPause and onDestroy only call super and log; they keep no state.
        Log.i(TAG, "onResume");

    }

    @Override
    protected void onPause() {
        super.onPause();

        Log.i(TAG, "onPause");

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        Log.i(TAG, "onDestroy");
    }

    /**退出游戏*/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // ret starts true so the back-key branch reports the event as consumed; only other keys
        // take the framework's answer from super.onKeyDown.
        boolean ret = true;
        switch(keyCode){
            // Back never reaches super, so the activity is not finished here; the activity is
            // passed to EnjoyitUniversalMenu.exitDlg instead.
            case KeyEvent.KEYCODE_BACK:
                //退出监听提示框
                EnjoyitUniversalMenu.exitDlg(this);
                break;
            default:
                ret = super.onKeyDown(keyCode, event);
                break;
        }
        return ret;
    }

}
