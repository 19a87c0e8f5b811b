// Stand-in for libGDX (not the engine itself): nothing is drawn.
package com.badlogic.gdx.graphics;

public interface GL10 {
	int GL_COLOR_BUFFER_BIT = 0x4000;
	void glClear(int mask);
}
