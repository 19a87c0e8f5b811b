// Stand-in for libGDX's Android backend (not the engine itself): a plain View that runs the game's frames on the
// UI thread and draws nothing.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.android.surfaceview.ResolutionStrategy;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL10;

import java.io.File;

/** The activity's pause, resume and destroy reach the listener's pause, resume and dispose. */
public class AndroidApplication extends Activity {
	private static final long FRAME_MILLIS = 16;
	/** Nothing is drawn. */
	private static final GL10 NO_GL = mask -> { };

	private GameView view = null;

	/**
	 * useGL20, resolutionStrategy and depthBits are ignored in this stub, which returns a plain
	 * View; libGDX builds an OpenGL surface view from them.
	 */
	public View initializeForView(ApplicationListener listener, boolean useGL20, ResolutionStrategy resolutionStrategy,
			int depthBits) {
		view = new GameView(this, listener);
		return view;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (view != null) view.start();
	}

	@Override
	protected void onPause() {
		if (view != null) view.stop();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		if (view != null && view.created) view.listener.dispose();
		super.onDestroy();
	}

	/**
	 * Once laid out, sets Gdx to its size, touches and files and calls create() once; then, while its activity is
	 * resumed, calls render() every FRAME_MILLIS through the main looper.
	 */
	static class GameView extends View implements Runnable, SensorEventListener {
		final ApplicationListener listener;
		private final Handler handler = new Handler(Looper.getMainLooper());
		private final SensorManager sensors;
		boolean created = false;
		private boolean running = false;
		private long lastFrame = 0;
		private float deltaTime = 0;
		private boolean touched = false;
		private int touchX = 0;
		private int touchY = 0;
		private float accelerometerX = 0;

		private final Graphics graphics = new Graphics() {
			public int getWidth() {
				return GameView.this.getWidth();
			}

			public int getHeight() {
				return GameView.this.getHeight();
			}

			public float getDeltaTime() {
				return deltaTime;
			}

			// Returns a GL10 whose glClear does nothing, whereas libGDX hands out calls that reach
			// the real OpenGL context.
			public GL10 getGL10() {
				return NO_GL;
			}
		};

		private final Input input = new Input() {
			public boolean isTouched() {
				return touched;
			}

			public int getX() {
				return touchX;
			}

			public int getY() {
				return touchY;
			}

			public float getAccelerometerX() {
				return accelerometerX;
			}
		};

		private final Files files = new Files() {
			public FileHandle internal(String path) {
				return new FileHandle(getContext().getAssets(), path);
			}

			public FileHandle external(String path) {
				return new FileHandle(new File(Environment.getExternalStorageDirectory(), path));
			}
		};

		GameView(Context context, ApplicationListener listener) {
			super(context);
			this.listener = listener;
			sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		}

		@Override
		protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			super.onSizeChanged(w, h, oldw, oldh);
			Gdx.graphics = graphics;
			Gdx.input = input;
			Gdx.files = files;
			if (!created) {
				listener.create();
				created = true;
				if (running) run();
			}
			listener.resize(w, h);
		}

		void start() {
			if (running) return;
			running = true;
			Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
			if (accelerometer != null) sensors.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
			lastFrame = SystemClock.uptimeMillis();
			if (created) {
				listener.resume();
				run();
			}
		}

		void stop() {
			running = false;
			handler.removeCallbacks(this);
			sensors.unregisterListener(this);
			if (created) listener.pause();
		}

		/**
		 * In this stub, render() runs on the main thread and is posted again every FRAME_MILLIS,
		 * whereas libGDX calls it from its own rendering thread.
		 */
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			deltaTime = (now - lastFrame) / 1000f;
			lastFrame = now;
			listener.render();
			if (running) handler.postDelayed(this, FRAME_MILLIS);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			int action = event.getActionMasked();
			touched = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
			touchX = (int) event.getX();
			touchY = (int) event.getY();
			return true;
		}

		@Override
		public void onSensorChanged(SensorEvent event) {
			accelerometerX = event.values[0];
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}
	}
}
