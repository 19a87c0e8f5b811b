// Stand-in for libGDX (not the engine itself): only what this game calls.
package com.badlogic.gdx.audio;

public interface Music {
	void dispose();
}
