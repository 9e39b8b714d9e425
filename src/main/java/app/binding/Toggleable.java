/*
 * Contract for an object whose state flips with one call.
 */
package app.binding;

public interface Toggleable {
    void toggle();
}
