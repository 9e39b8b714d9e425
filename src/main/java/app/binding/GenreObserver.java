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
        // Mode 0 feeds the book-type adapter; any other value feeds the status adapter. Both
        // expect a List.
        switch (mode) {
            case 0:
                ActivityGenre activity = this.activity;
                List it = (List) value;
                int defaultValue = ActivityGenre.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                GenreAdapter adapter0 = activity.bookTypeAdapter;
                // Throws if the emitted list is null, before the adapter sees it.
                Intrinsics.checkNotNullExpressionValue(it, "it");
                adapter0.setItems(it);
                break;
            default:
                ActivityGenre _this = this.activity;
                List _it = (List) value;
                int DEFAULT_VALUE = ActivityGenre.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(_this, "this$0");
                GenreAdapter adapter1 = _this.statusAdapter;
                Intrinsics.checkNotNullExpressionValue(_it, "it");
                adapter1.setItems(_it);
                break;
        }
    }
}
