/*
 * Single-method interface that gives out the current ResultSnapshot.
 */
package app.privacy;

public interface ResultProvider {

    ResultSnapshot getSnapshot();
}
