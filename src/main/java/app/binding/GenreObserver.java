/*
 * Pushes each new list from an observed source into one of the genre screen's two adapters, chosen
 * by mode: mode 0 fills bookTypeAdapter and any other mode fills statusAdapter.
 */
package app.binding;

import androidx.lifecycle.Observer;

import app.ui.adapter.GenreAdapter;
import com.dortabex.novel.view.activity.ActivityGenre;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class GenreObserver implements Observer {
    public final ActivityGenre activity;
    public final int mode;

    public GenreObserver(ActivityGenre activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (mode) {
            case 0:
                // The raw cast accepts any List; a value that is not a List throws
                // ClassCastException.
                List bookTypes = (List) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                GenreAdapter bookTypeAdapter = activity.bookTypeAdapter;
                // A null list throws here, so the adapter never receives null.
                Intrinsics.checkNotNullExpressionValue(bookTypes, "it");
                bookTypeAdapter.setItems(bookTypes);
                break;
            default:
                List statuses = (List) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                GenreAdapter statusAdapter = activity.statusAdapter;
                Intrinsics.checkNotNullExpressionValue(statuses, "it");
                statusAdapter.setItems(statuses);
                break;
        }
    }
}
