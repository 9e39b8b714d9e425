/*
 * A single-method contract: injectUser takes no arguments and returns nothing.
 */
package app.binding;

/**
 * Implemented by the user page's component and called at most once per activity.
 */
public interface UserInjector {
    void injectUser();
}
