// Stand-in for libGDX (not the engine itself): the image is opened but not uploaded anywhere.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;

import java.io.IOException;
import java.io.InputStream;

public class Texture {
	/** Opens the file, so a missing one fails here as on a device. */
	public Texture(FileHandle file) {
		try (InputStream in = file.read()) {
			in.read();
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load texture " + file, e);
		}
	}

	public void dispose() {
	}
}
