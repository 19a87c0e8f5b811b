// Stand-in for libGDX (not the engine itself): only what this game calls.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL10;

public interface Graphics {
	/** The view's size in pixels. */
	int getWidth();
	int getHeight();
	/** Seconds since the last frame. */
	float getDeltaTime();
	GL10 getGL10();
}
