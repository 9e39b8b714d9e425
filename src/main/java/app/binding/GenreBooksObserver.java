package app.binding;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.paging.PagingData;
import androidx.paging.PagingDataAdapter;

import app.ui.adapter.GenreAdapter;

import com.dortabex.novel.view.activity.ActivityGenre;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * One observer class serves two LiveData streams, chosen by kind: 0 expects a List for the genre
 * adapter, and any other value expects PagingData for the book list. An emission of the wrong type
 * for the kind fails with a ClassCastException.
 */
public final class GenreBooksObserver implements Observer {
    public final ActivityGenre genre;
    public final int kind;

    public GenreBooksObserver(ActivityGenre activity, int kind) {
        this.kind = kind;
        this.genre = activity;
    }

    @Override
    public final void onChanged(Object value) {
        // The kind is fixed at construction, so each instance handles only one stream for its
        // whole life.
        switch (this.kind) {
            case 0:
                ActivityGenre activityGenre = this.genre;
                List list = (List) value;
                int i = ActivityGenre.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activityGenre, "this$0");
                GenreAdapter genreAdapter = activityGenre.genreAdapter;
                Intrinsics.checkNotNullExpressionValue(list, "it");
                genreAdapter.setItems(list);
                return;
            default:
                ActivityGenre activityGenre2 = this.genre;
                PagingData pagingData = (PagingData) value;
                int i2 = ActivityGenre.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activityGenre2, "this$0");
                PagingDataAdapter bookListAdapter = activityGenre2.getPagingAdapterBook();
                Lifecycle lifecycle = activityGenre2.getLifecycle();
                Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
                Intrinsics.checkNotNullExpressionValue(pagingData, "it");
                // Paging data is tied to the activity lifecycle, and each emission replaces the
                // generation the adapter showed before.
                bookListAdapter.submitData(lifecycle, pagingData);
                return;
        }
    }
}
