/*
 * AppComponent gives injectForgotPassword an empty body in this contract.
 */
package app.binding;

/**
 * Component contract for the forgotten-password screen. injectForgotPassword takes no argument.
 */
public interface ForgotPasswordInjector {
    void injectForgotPassword();
}
