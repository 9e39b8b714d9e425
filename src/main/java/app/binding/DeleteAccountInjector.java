/*
 * AppComponent satisfies this contract with an empty injectDeleteAccount body.
 */
package app.binding;

/**
 * Component contract for the delete-account screen. injectDeleteAccount takes no argument.
 */
public interface DeleteAccountInjector {
    void injectDeleteAccount();
}
