/*
 * Orders File objects by their names without extension read as integers, so 9.jpg sorts before
 * 10.jpg, where text order would put 10 first. A name that is not an integer throws
 * NumberFormatException.
 */
package app.glide;

import java.io.File;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

public final class FileNameComparator implements Comparator {
	@Override
	public final int compare(Object first, Object second) {
		File firstFile = (File) first;
		Intrinsics.checkNotNullExpressionValue(firstFile, "it");
		Integer firstName = Integer.valueOf(FilesKt.getNameWithoutExtension(firstFile));
		File secondFile = (File) second;
		Intrinsics.checkNotNullExpressionValue(secondFile, "it");
		return ComparisonsKt.compareValues(firstName, Integer.valueOf(FilesKt.getNameWithoutExtension(secondFile)));
	}
}
