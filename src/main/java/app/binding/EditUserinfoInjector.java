/*
 * AppComponent implements this contract with an empty injectEditUserinfo body.
 */
package app.binding;

/**
 * Component contract for the profile editor. injectEditUserinfo takes no argument.
 */
public interface EditUserinfoInjector {
    void injectEditUserinfo();
}
