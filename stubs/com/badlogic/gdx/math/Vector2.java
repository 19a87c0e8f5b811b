// Stand-in for libGDX (not the engine itself): only what this game calls.
package com.badlogic.gdx.math;

public class Vector2 {
	public float x;
	public float y;

	public Vector2(float x, float y) {
		set(x, y);
	}

	public Vector2 set(float x, float y) {
		this.x = x;
		this.y = y;
		return this;
	}
}
