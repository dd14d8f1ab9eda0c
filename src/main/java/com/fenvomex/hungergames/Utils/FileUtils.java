/*
 * Deletes a folder with everything it holds, or a single file. Nothing happens when it is absent.
 */
package com.fenvomex.hungergames.Utils;

import java.io.File;
import java.io.IOException;

public class FileUtils {

	public static void deleteDirectory(File f) throws IOException {
		if (!f.exists())
			return;
		File[] children = f.listFiles();
		if (children != null)
			for (File child : children)
				deleteDirectory(child);
		if (!f.delete())
			throw new IOException("Unable to delete " + f.getPath());
	}
}
