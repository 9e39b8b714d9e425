/*
 * Interface that the message activity's generated component is cast to, so injection starts with a
 * single call.
 */
package app.binding;

public interface MessageInjector {
    void injectMessage();
}
