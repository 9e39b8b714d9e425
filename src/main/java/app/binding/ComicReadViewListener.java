/*
 * Receives the result of a banner ad load for the comic reader and stores the view on the reader's
 * adapter. When the view is non-null, it also walks the adapter's items and inserts the adapter's
 * ad item value every adInterval positions, announcing each insertion. The slot at position 0 is
 * never used, and a null view only clears the stored banner.
 */
package app.binding;

import android.view.View;

import ads.AdProvider2;

import app.ui.adapter.ComicReaderAdapter;

import com.dortabex.novel.view.activity.ActivityReadComic;

public final class ComicReadViewListener implements AdProvider2.AdLoadCallback {
    public final ActivityReadComic activity;
    
    public ComicReadViewListener(ActivityReadComic activity) {
        super();
        this.activity = activity;
    }
    
    @java.lang.Override()
    public final void onViewChanged(android.view.View view) {
        ComicReaderAdapter adapter = activity.adapter;
        // Nothing happens while adapter is null.
        if (adapter != null) {
            adapter.bannerView = view;
            if (view != null) {
                // insert an ad placeholder every adInterval items, never at the top
                adapter.insertPosition = 0;
                // The size is read again on each pass and grows with every insert. For example,
                // with adInterval 5 and 12 items, position 0 is skipped, a slot goes in at 5 (13
                // items), then at 10 (14 items), and the loop stops at 15.
                while (adapter.insertPosition < adapter.items.size()) {
                    int position = adapter.insertPosition;
                    if (position == 0) {
                        adapter.insertPosition = position + adapter.adInterval;
                        continue;
                    }
                    adapter.items.add(position, Integer.valueOf(adapter.adItem));
                    adapter.notifyItemInserted(adapter.insertPosition);
                    adapter.insertPosition += adapter.adInterval;
                }
            }
        }
    }
}
