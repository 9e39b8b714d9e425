/*
 * Callback contract with one no-argument, no-result method, onDismiss, for implementers to supply.
 */
package app.binding;

public interface OnDismissCallback {
    void onDismiss();
}
