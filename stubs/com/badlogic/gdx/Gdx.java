// Stand-in for libGDX (not the engine itself): only what this game calls.
package com.badlogic.gdx;

/** The running game's graphics, input and files, set by AndroidApplication's view before create(). */
public class Gdx {
	public static Graphics graphics;
	public static Input input;
	public static Files files;
}
