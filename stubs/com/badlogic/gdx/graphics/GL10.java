// Stand-in for libGDX (not the engine itself): nothing is drawn.
package com.badlogic.gdx.graphics;

public interface GL10 {
	int GL_COLOR_BUFFER_BIT = 0x4000;
	int GL_ONE = 1;
	int GL_SRC_ALPHA = 0x0302;
	int GL_ONE_MINUS_SRC_ALPHA = 0x0303;
	void glClear(int mask);
}
