/*
 * Copies an input stream into a file at a given path, creating missing parent directories first.
 * Bytes move through a 4 KiB buffer into a buffered file stream. All three streams, the caller's
 * input included, are closed quietly when the copy ends or fails.
 */
package app.util;

import androidx.annotation.VisibleForTesting;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class FileUtils {
	public final static class OutsideTargetException extends IOException {
		public OutsideTargetException() {
			super("File is outside extraction target directory.");
		}
	}

	public static final int DEFAULT_FLAGS = 0;

	/**
	 * The input stream is closed here even when the copy fails, so the caller must not read from
	 * it afterwards.
	 */
	@VisibleForTesting
	public static void copyToFile(InputStream inputStream, String destFileName) throws IOException {
		File destFile = new File(destFileName);
		IoHelper.prepareFile(destFile);

		File parent = destFile.getParentFile();
		if (parent != null && !parent.exists()) {
			parent.mkdirs();
		}

		BufferedOutputStream outputStream = null;
		FileOutputStream fileOutputStream = null;
		try {
			fileOutputStream = new FileOutputStream(destFileName);
			outputStream = new BufferedOutputStream(fileOutputStream);
			byte[] buffer = new byte[4 * 1024]; // 4 KiB buffer
			int read;
			while ((read = inputStream.read(buffer)) != -1) {
				outputStream.write(buffer, 0, read);
			}
			// The last buffered bytes are flushed here, so a failed write throws instead of being
			// dropped by the quiet closes below.
			outputStream.flush();
		} finally {
			IoHelper.closeQuietly(inputStream);
			IoHelper.closeQuietly(outputStream);
			IoHelper.closeQuietly(fileOutputStream);
		}
	}
}
