// Stand-in for libGDX (not the engine itself): only what this game calls.
package com.badlogic.gdx.backends.android.surfaceview;

/** The game view fills its parent. */
public class FillResolutionStrategy implements ResolutionStrategy {
}
