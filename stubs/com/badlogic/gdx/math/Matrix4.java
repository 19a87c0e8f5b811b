// Stand-in for libGDX (not the engine itself): nothing is projected, as nothing is drawn.
package com.badlogic.gdx.math;

public class Matrix4 {
	public Matrix4 setToOrtho2D(float x, float y, float width, float height) {
		return this;
	}
}
