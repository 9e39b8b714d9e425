/*
 * Feeds ActivityGenre's two lists from LiveData. Kind 0 hands each emitted list to
 * genreAdapter.setItems, and other kinds submit each PagingData to the adapter that
 * getPagingAdapterBook returns, bound to the activity's lifecycle. Both branches null-check the
 * activity and the value first, so a null emission fails in those checks before reaching an
 * adapter.
 */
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
    public final ActivityGenre activity;
    public final int kind;

    public GenreBooksObserver(ActivityGenre activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        // The kind is fixed at construction, so each instance handles only one stream for its
        // whole life.
        switch (this.kind) {
            case 0:
                List list = (List) value;
                // This fails at once if the activity reference is null, rather than later in the
                // adapter call.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                GenreAdapter genreAdapter = activity.genreAdapter;
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // setItems receives the raw list unchecked, so its element type is not verified
                // here.
                genreAdapter.setItems(list);
                return;
            default:
                PagingData pagingData = (PagingData) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The adapter is looked up on each emission, so the one the activity currently
                // returns gets the data.
                PagingDataAdapter bookListAdapter = activity.getPagingAdapterBook();
                Lifecycle lifecycle = activity.getLifecycle();
                Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
                Intrinsics.checkNotNullExpressionValue(pagingData, "it");
                // Paging data is tied to the activity lifecycle, and each emission replaces the
                // generation the adapter showed before.
                bookListAdapter.submitData(lifecycle, pagingData);
                return;
        }
    }
}
