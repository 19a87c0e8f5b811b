// Stand-in for libGDX (not the engine itself): only what this game calls.
package com.badlogic.gdx;

/** The game's entry points, called by AndroidApplication's view. */
public interface ApplicationListener {
	void create();
	void resize(int width, int height);
	void render();
	void pause();
	void resume();
	void dispose();
}
