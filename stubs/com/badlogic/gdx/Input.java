// Stand-in for libGDX (not the engine itself): only what this game calls.
package com.badlogic.gdx;

public interface Input {
	boolean isTouched();
	/** The last touch, in the view's pixels. */
	int getX();
	int getY();
	/** The accelerometer's x as SensorManager gives it. */
	float getAccelerometerX();
}
