/*
 * One callback that receives a Context and both the book and chapter ids as strings.
 */
package app.listener;

import android.content.Context;

/**
 * A click on a chapter row: opens the reader at that chapter of the book.
 */
public interface ChapterClickListener {
    void openReader(Context context, String bookId, String chapterId);
}
