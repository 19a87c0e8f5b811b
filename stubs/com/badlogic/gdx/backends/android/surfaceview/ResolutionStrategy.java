// Stand-in for libGDX (not the engine itself): only what this game calls.
package com.badlogic.gdx.backends.android.surfaceview;

public interface ResolutionStrategy {
}
