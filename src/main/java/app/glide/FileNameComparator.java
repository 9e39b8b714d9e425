package app.glide;

import ba.f0_2;

import java.io.File;
import java.util.Comparator;

import u.q_2;

public final class FileNameComparator<T> implements Comparator {
	@Override
	public final int compare(Object first, Object second) {
		// Both arguments must be Files; anything else fails this cast with ClassCastException.
		File firstFile = (File) first;
		q_2.h(firstFile, "it");
		String firstName = t8.a_2.K0(firstFile);
		File secondFile = (File) second;
		q_2.h(secondFile, "it");
		return f0_2.o(firstName, t8.a_2.K0(secondFile));
	}
}
