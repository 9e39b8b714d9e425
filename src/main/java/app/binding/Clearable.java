/*
 * Contract for an object that can be cleared by one call.
 */
package app.binding;

public interface Clearable {
    void clear();
}
