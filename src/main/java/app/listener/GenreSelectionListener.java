/*
 * Callback for the genre screen's four filter rows. Each row has its own method with a single
 * argument, so a change in one row arrives without the values of the other three.
 */
package app.listener;

import com.dortabex.novel.api.entity.EntityAlphabetic;
import com.dortabex.novel.api.entity.EntityBookType;
import com.dortabex.novel.api.entity.EntityGenre;
import com.dortabex.novel.api.entity.EntityStatus;

/**
 * The genre screen's filter rows; each reports the new choice, or null when it was cleared.
 */
public interface GenreSelectionListener {
    void onGenreSelected(EntityGenre genre);

    void onAlphabeticSelected(EntityAlphabetic alphabetic);

    void onBookTypeSelected(EntityBookType bookType);

    void onStatusSelected(EntityStatus status);
}
