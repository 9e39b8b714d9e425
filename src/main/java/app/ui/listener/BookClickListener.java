/*
 * Lets a list row open a book without knowing which screen or reader does it.
 */
package app.ui.listener;

import android.content.Context;

/**
 * A click on a book row: opens that book, given its id and a second value (its name or type).
 */
public interface BookClickListener {
    void openReader(Context context, String bookId, String extra);
}
