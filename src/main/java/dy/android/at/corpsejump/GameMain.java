/*
 * Android entry activity that hosts the libGDX game Main inside a FrameLayout. It switches the
 * window to fullscreen without a title bar and overlays an EnjoyitCorpsejumpCmcc pause button on
 * the game view. The activity is kept in a static field so other code can reach it through
 * getMainCtx(). Resume and pause are forwarded to EnjoyitCorpsejumpCmcc, and the first press of
 * the back key asks the game to exit through exitFunc.
 */
package dy.android.at.corpsejump;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.surfaceview.FillResolutionStrategy;

import df.util.enjoypro.corpsejump_cmcc.EnjoyitCorpsejumpCmcc;

import java.util.Hashtable;

public class GameMain extends AndroidApplication implements IActivityRequestHandler {

	/**
	 * Static, so it is shared across instances; onKeyDown checks it for null before calling
	 * exitFunc.
	 */
	static Main _game = null;

	/**
	 * Set at the end of onCreate; null until then.
	 */
	private static Context mMainCtx = null;
	

	boolean _hasShownPontiflex;
	private Handler handler;
	Hashtable<String, String> _map = new Hashtable<String, String>();

    public static Context getMainCtx(){
    	return mMainCtx;
    }
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {

		boolean ret = false;
		
		switch(keyCode){
		  case KeyEvent.KEYCODE_BACK:
			 // Only the first down event of a held back key triggers exitFunc and is consumed;
			 // repeats go to super.
			 if (event.getRepeatCount() == 0) {
				 if(_game != null)_game.exitFunc();
				 ret = true;
			 } else {
				 ret = super.onKeyDown(keyCode, event);
			 }
			 break;			
		  default:
			  ret=super.onKeyDown(keyCode, event);
			  break;
		}
		return ret;
		
	 }
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//屏幕常亮
		EnjoyitCorpsejumpCmcc.keepScreenWake(this);
		
		_map.put("age", "10-80");
		_map.put("Keywords", "very hard ");
		_map.put("gender", "unknown");
		
		FrameLayout FLay = new FrameLayout(this);
		_game = new Main(this);
		
        // requestWindowFeature must run before any content is added, so it comes before
        // addContentView; calling it afterwards throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);   
        getWindow().setFlags(
        		WindowManager.LayoutParams.FLAG_FULLSCREEN,
        		WindowManager.LayoutParams.FLAG_FULLSCREEN
                );
        
        getWindow().clearFlags(
        		WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN
        		);
        addContentView(FLay, new ViewGroup.LayoutParams( 
                ViewGroup.LayoutParams.FILL_PARENT, 
                ViewGroup.LayoutParams.FILL_PARENT)); 
        
		View gameView = initializeForView(_game, false, new FillResolutionStrategy() ,0);
		FLay.addView(gameView);

		EnjoyitCorpsejumpCmcc.addPauseBtn(this, FLay);
		FLay.invalidate();

		mMainCtx = this;
		EnjoyitCorpsejumpCmcc.initCtx(this);

	}

	
    @Override
    protected void onResume() {
        super.onResume();
		EnjoyitCorpsejumpCmcc.gameResume(this);


    }
    
	@Override
	protected void onPause() {
		// The pause hook runs before super.onPause, mirroring onResume, which calls its hook after
		// super.
		EnjoyitCorpsejumpCmcc.gamePause(this);
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
