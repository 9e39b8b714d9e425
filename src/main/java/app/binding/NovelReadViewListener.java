/*
 * Receives the result of a banner ad load for the novel reader and stores the view on the reader's
 * adapter. When the view is non-null, it rebuilds the adapter from its current chapterInfo, and a
 * null view only clears the stored banner.
 */
package app.binding;

import android.view.View;

import ads.AdProvider2;

import app.ui.adapter.ReadNovelAdapter;

import com.dortabex.novel.view.activity.ActivityReadNovel;

public final class NovelReadViewListener implements AdProvider2.AdLoadCallback {

    public final ActivityReadNovel activity;

    public NovelReadViewListener(ActivityReadNovel activity) {
        this.activity = activity;
    }

    @Override
    public final void onViewChanged(View view) {
        ReadNovelAdapter readNovelAdapter = this.activity.adapterReadNovel;
        readNovelAdapter.bannerView = view;
        if (view != null) {
            readNovelAdapter.refreshData(readNovelAdapter.chapterInfo);
        }
    }
}
