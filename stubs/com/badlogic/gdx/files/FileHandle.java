// Stand-in for libGDX (not the engine itself): only what this game calls.
package com.badlogic.gdx.files;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** A file of the app's assets (assets given) or of the file system (assets null). */
public class FileHandle {
	private final AssetManager assets;
	private final String path;

	public FileHandle(AssetManager assets, String path) {
		this.assets = assets;
		this.path = path;
	}

	public FileHandle(File file) {
		this(null, file.getPath());
	}

	/** The file of that name in this file's folder, of the same kind. */
	public FileHandle sibling(String name) {
		String parent = new File(path).getParent();
		return new FileHandle(assets, parent == null ? name : parent + "/" + name);
	}

	public InputStream read() {
		try {
			return assets != null ? assets.open(path) : new FileInputStream(path);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't read " + this, e);
		}
	}

	public String readString() {
		try (InputStream in = read()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
			return out.toString(StandardCharsets.UTF_8.name());
		} catch (IOException e) {
			throw new RuntimeException("Couldn't read " + this, e);
		}
	}

	/** Assets are read only. */
	public OutputStream write(boolean append) {
		if (assets != null) throw new RuntimeException("Can't write an internal file: " + this);
		try {
			new File(path).getParentFile().mkdirs();
			return new FileOutputStream(path, append);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't write " + this, e);
		}
	}

	@Override
	public String toString() {
		return path;
	}
}
