/*
 * One no-argument, no-result method, injectSignUp, for an implementer to supply.
 */
package app.binding;

/**
 * Implemented by the sign-up screen's component and called at most once per activity.
 */
public interface SignUpInjector {
    void injectSignUp();
}
