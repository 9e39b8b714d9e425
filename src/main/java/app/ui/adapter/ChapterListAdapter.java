/*
 * Shows a book's chapters in a RecyclerView, one row per entry of the public chapters list, with
 * the chapter title and time. The row whose id equals currentChapterId gets green colors and every
 * other row gets the default font colors. setSortOrder flips the list in place whenever the order
 * string changes. Each holder attaches its click listener once at creation, and onBindViewHolder
 * tags the row root with the chapter it currently shows.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.databinding.ChapterItemBinding;
import app.listener.ChapterClickListener;
import android.view.LayoutInflater;
import com.dortabex.novel.R;
import com.dortabex.novel.api.entity.EntityChapterList;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;

public final class ChapterListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ChapterClickListener chapterClickListener;

    /**
     * Backing list that binding and getItemCount read by position. setSortOrder reverses it in
     * place, so anything that fills it must also notify the adapter itself.
     */
    public final ArrayList<EntityChapterList> chapters = new ArrayList<>();

    public final app.reading.ReadingProgress readProgressStore = app.reading.ReadingProgress.INSTANCE;

    /**
     * onBindViewHolder compares this against each chapter id. Assigning a new value does not
     * refresh rows, so rows already bound keep their old colors until they are rebound.
     */
    public String currentChapterId = "";

    /**
     * setSortOrder only checks whether a new value differs from this one, so any different string,
     * even a third value, flips the list.
     */
    public String sortOrder = "desc";

    public ChapterListAdapter(ChapterClickListener chapterClickListener) {
        Intrinsics.checkNotNullParameter(chapterClickListener, "chapterClickListener");
        this.chapterClickListener = chapterClickListener;
    }

    // Reverses the loaded chapters when the sort order changes.
    public final void setSortOrder(String sortOrder) {
        // With chapters [A, B, C] under "desc", setSortOrder("asc") yields [C, B, A], and a second
        // call with "asc" does nothing. The count stays the same, so a range change over every
        // position is enough to rebind all rows.
        if (!Intrinsics.areEqual(this.sortOrder, sortOrder)) {
            this.sortOrder = sortOrder;
            Collections.reverse(this.chapters);
            notifyItemRangeChanged(0, this.chapters.size());
        }
    }

    public final class ChapterViewHolder extends RecyclerView.ViewHolder {

        public final ChapterItemBinding binding;

        public ChapterViewHolder(View view) {
            super(view);
            // Look up each child view; a missing one fails with its resource name.
            int id = R.id.chapterName;
            TextView chapterName = (TextView) ViewBindings.findChildViewById(view, R.id.chapterName);
            if (chapterName != null) {
                id = R.id.date;
                TextView date = (TextView) ViewBindings.findChildViewById(view, R.id.date);
                if (date != null) {
                    // The inflated layout's root must be a LinearLayout, or this cast throws.
                    LinearLayout root = (LinearLayout) view;
                    binding = new ChapterItemBinding(root, chapterName, date);
                    // The listener is attached only once per holder. The chapter the row currently
                    // shows travels on the root's tag, which onBindViewHolder sets.
                    root.setOnClickListener(new ActionClickListener(ChapterListAdapter.this, 0));
                    return;
                }
            }
            // id still holds the last ID that was looked up, so the message names the first view
            // that was missing.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof ChapterViewHolder) {
            ChapterViewHolder viewHolder = (ChapterViewHolder) holder;
            EntityChapterList chapter = this.chapters.get(position);
            Intrinsics.checkNotNullExpressionValue(chapter, "_chapterList[position]");
            // The tag is refreshed on every bind because holders are recycled across positions.
            viewHolder.binding.root.setTag(chapter);
            viewHolder.binding.chapterName.setText(chapter.getTitle());
            viewHolder.binding.date.setText(chapter.getTfTime());
            // Both branches set every color. The else branch clears the background so that a
            // recycled, previously highlighted row does not stay green.
            if (Intrinsics.areEqual(chapter.getId(), this.currentChapterId)) {
                viewHolder.binding.root.setBackgroundColor(viewHolder.binding.root.getResources().getColor(R.color.common_green2_color,null));
                viewHolder.binding.chapterName.setTextColor(viewHolder.binding.root.getResources().getColor(R.color.common_green1_color,null));
                viewHolder.binding.date.setTextColor(viewHolder.binding.root.getResources().getColor(R.color.common_green1_color,null));
            } else {
                viewHolder.binding.root.setBackground(null);
                viewHolder.binding.chapterName.setTextColor(viewHolder.binding.root.getResources().getColor(R.color.common_font1_color,null));
                viewHolder.binding.date.setTextColor(viewHolder.binding.root.getResources().getColor(R.color.common_font3_color,null));
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.chapters.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new ChapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_chapter_for_book, parent, false));
    }

}
