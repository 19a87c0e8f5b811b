// Stand-in for libGDX (not the engine itself): reads libGDX's text pack file; its page is opened, not drawn.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;

import java.util.ArrayList;
import java.util.List;

public class TextureAtlas {
	private final List<AtlasRegion> regions = new ArrayList<AtlasRegion>();

	/**
	 * Each page is its image's name on a line after a blank one, then "key: value" lines; then each region is
	 * its name on a line of its own, followed by "key: value" lines of which size, orig (the size by default) and offset count.
	 */
	public TextureAtlas(FileHandle packFile) {
		AtlasRegion region = null;
		boolean newPage = true;
		for (String line : packFile.readString().split("\r?\n")) {
			if (line.trim().isEmpty()) {
				newPage = true;
			} else if (newPage) {
				new Texture(packFile.sibling(line.trim()));
				region = null;
				newPage = false;
			} else if (!line.contains(":")) {
				region = new AtlasRegion(line.trim());
				regions.add(region);
			} else if (region != null) {
				String key = line.substring(0, line.indexOf(':')).trim();
				String value = line.substring(line.indexOf(':') + 1);
				if (key.equals("size") || key.equals("orig")) {
					region.originalWidth = number(value, 0);
					region.originalHeight = number(value, 1);
				} else if (key.equals("offset")) {
					region.offsetX = number(value, 0);
					region.offsetY = number(value, 1);
				}
			}
		}
	}

	private static int number(String value, int index) {
		return Integer.parseInt(value.split(",")[index].trim());
	}

	/** The first region of that name, or null. Its place on the page is not kept: nothing is drawn. */
	public AtlasRegion findRegion(String name) {
		for (AtlasRegion region : regions)
			if (region.name.equals(name)) return region;
		return null;
	}

	public static class AtlasRegion {
		public final String name;
		public int originalWidth, originalHeight;
		public float offsetX, offsetY;

		public AtlasRegion(String name) {
			this.name = name;
		}
	}
}
