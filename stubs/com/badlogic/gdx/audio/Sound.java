// Stand-in for libGDX (not the engine itself): only what this game calls.
package com.badlogic.gdx.audio;

public interface Sound {
	long play();
	void dispose();
}
