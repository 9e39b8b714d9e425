/*
 * Gives a time value as a long through its single getTime method.
 */
package app.util;

public interface Clock {
	long getTime();
}
