/*
 * Lets the reader's navigation rows move chapters without knowing the reader.
 */
package app.ui.listener;

/**
 * The reader's "previous chapter" and "next chapter" rows.
 */
public interface ChapterNavigationListener {
    void onPreviousChapter();

    void onNextChapter();
}
