/*
 * Deserializes only the classes it accepts: any Number type, String, Boolean, any array class, and
 * the classes in allowedClasses. Any other class throws an IOException that names it.
 */
package app.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.List;

public final class WhitelistObjectInputStream extends ObjectInputStream {
	/**
	 * A null list turns the check off, and every class is accepted.
	 */
	public final List<Class<?>> allowedClasses;

	public WhitelistObjectInputStream(InputStream inputStream, List<Class<?>> allowedClasses) throws IOException {
		super(inputStream);
		this.allowedClasses = allowedClasses;
	}

	@Override
	public final Class<?> resolveClass(ObjectStreamClass desc) throws ClassNotFoundException, IOException {
		// The class is resolved before the check, so an unlisted class is still looked up before
		// it is refused.
		Class<?> clazz = super.resolveClass(desc);
		if (allowedClasses != null &&
				!Number.class.isAssignableFrom(clazz) &&
				!String.class.equals(clazz) &&
				!Boolean.class.equals(clazz) &&
				!clazz.isArray() &&
				!allowedClasses.contains(clazz)) {
			throw new IOException("Deserialization is not allowed for " + desc.getName());
		}
		return clazz;
	}
}
