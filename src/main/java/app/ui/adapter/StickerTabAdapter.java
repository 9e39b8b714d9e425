/*
 * Shows one cover image per sticker group from the list given at construction, with positions
 * mapping straight to list indexes. Each bound view carries its EntityStickerGroup as a tag, and
 * each holder gets one click listener, built with this adapter, when it is created.
 */
package app.ui.adapter;

import android.view.LayoutInflater;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.StickerCoverBinding;

import com.bumptech.glide.Glide;
import com.dortabex.novel.R;
import com.dortabex.novel.api.entity.EntityStickerGroup;

import app.sticker.StickerPicker;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StickerTabAdapter
extends RecyclerView.Adapter {
    public final List<EntityStickerGroup> groups;
    public final StickerPicker.OnStickerClickListener listener;

    @Override
    public final int getItemCount() {
        return this.groups.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StickerTabViewHolder stickerTabViewHolder = (StickerTabViewHolder)viewHolder;
        Intrinsics.checkNotNullParameter(stickerTabViewHolder, "holder");
        EntityStickerGroup entityStickerGroup = this.groups.get(position);
        // A null entry in the list fails here, before anything is bound.
        Intrinsics.checkNotNullParameter(entityStickerGroup, "entityStickerGroup");
        // The tag is set on every bind, so a recycled view carries the group it now shows.
        stickerTabViewHolder.binding.stickerCover.setTag(entityStickerGroup);
        // Glide gets the view's context rather than the view, so the load follows that context's
        // lifecycle.
        Glide.with(stickerTabViewHolder.binding.stickerCover.getContext()).load(entityStickerGroup.getCover()).into(stickerTabViewHolder.binding.stickerCover);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new StickerTabViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_sticker_tab, parent, false));
    }

    public StickerTabAdapter(List<EntityStickerGroup> list, StickerPicker.OnStickerClickListener onStickerClickListener) {
        this.groups = list;
        this.listener = onStickerClickListener;
    }

    public final class StickerTabViewHolder
    extends RecyclerView.ViewHolder {
        public final StickerCoverBinding binding;

        public StickerTabViewHolder(View view) {
            super(view);
            // The root of list_item_sticker_tab must itself be an ImageFilterView; it is cast and
            // used as both root and cover in the binding.
            ImageFilterView stickerCover = (ImageFilterView)view;
            this.binding = new StickerCoverBinding(stickerCover, stickerCover);
            stickerCover.setOnClickListener(new ActionClickListener(StickerTabAdapter.this, 5));
        }
    }
}
