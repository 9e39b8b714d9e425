/*
 * A single hook, injectSignIn, with no arguments and no return value.
 */
package app.binding;

/**
 * Implemented by the sign-in screen's component and called at most once per activity.
 */
public interface SignInInjector {
    void injectSignIn();
}
