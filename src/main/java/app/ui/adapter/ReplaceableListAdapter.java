/*
 * Base RecyclerView adapter whose items list is swapped whole by setItems.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class ReplaceableListAdapter
extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<Object> items = new ArrayList<>();

    public final void setItems(List<? extends Object> list) {
        Intrinsics.checkNotNullParameter(list, "dataList");
        // The old size is read before clear, so the removal notice covers every old row. For
        // example, 5 old and 3 new items report 5 removed, then 3 inserted at 0.
        int oldSize = this.items.size();
        this.items.clear();
        this.notifyItemRangeRemoved(0, oldSize);
        this.items.addAll(list);
        this.notifyItemRangeInserted(0, list.size());
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
