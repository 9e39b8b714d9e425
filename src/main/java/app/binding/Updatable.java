/*
 * Contract for an object that refreshes itself with one call.
 */
package app.binding;

public interface Updatable {
    void update();
}
