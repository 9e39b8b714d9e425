/*
 * AppComponent implements this contract with an empty injectChangePassword body.
 */
package app.binding;

/**
 * This is a component contract with a single injection entry point, called on the object that
 * implements it.
 */
public interface ChangePasswordInjector {
    void injectChangePassword();
}
