/*
 * A single-method callback: showButtons takes no arguments and returns nothing.
 */
package app.listener;

/**
 * A long press on a book row: the screen shows its selection buttons.
 */
public interface BookLongClickListener {
    void showButtons();
}
