/*
 * Contract for the launcher's injection call, which takes no activity argument.
 */
package app.binding;

public interface LauncherInjector {
    void injectLauncher();
}
