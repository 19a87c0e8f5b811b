// Stand-in for libGDX (not the engine itself): only what this game calls.
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

public interface Files {
	/** A file of the app's assets. */
	FileHandle internal(String path);
	/** A file below the external storage's root. */
	FileHandle external(String path);
}
