/*
 * Shows the stickers of one EntityStickerGroup, one image view each. getItemCount and
 * onBindViewHolder walk the same group-to-list chain, and a null group or null list gives zero
 * rows. Each bound view carries its EntitySticker as a tag, and every holder gets one click
 * listener, built with this adapter, when it is created.
 */
package app.ui.adapter;

import android.view.LayoutInflater;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.StickerBinding;

import com.bumptech.glide.Glide;
import com.dortabex.novel.R;
import com.dortabex.novel.api.entity.EntitySticker;
import com.dortabex.novel.api.entity.EntityStickerGroup;

import app.sticker.StickerPicker;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StickerAdapter
extends RecyclerView.Adapter {
    /**
     * May be null, and then the adapter has no rows.
     */
    public final EntityStickerGroup group;
    public final StickerPicker.OnStickerClickListener listener;

    @Override
    public final int getItemCount() {
        EntityStickerGroup entityStickerGroup = this.group;
        if (entityStickerGroup != null) {
            List<EntitySticker> list = entityStickerGroup.getStickers();
            if (list != null) {
                return list.size();
            }
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast cannot fail for holders this adapter creates, because onCreateViewHolder only
        // returns StickerViewHolder.
        StickerViewHolder stickerViewHolder = (StickerViewHolder)viewHolder;
        Intrinsics.checkNotNullParameter(stickerViewHolder, "holder");
        EntityStickerGroup entityStickerGroup = this.group;
        List<EntitySticker> list;
        EntitySticker entitySticker;
        // These are the same null checks as getItemCount, so position only indexes a list that was
        // counted.
        if (entityStickerGroup != null && (list = entityStickerGroup.getStickers()) != null) {
            entitySticker = list.get(position);
        } else {
            entitySticker = null;
        }
        if (entitySticker != null) {
            // The tag is reset on every bind, so a recycled view carries the sticker it now shows.
            // Glide's into also replaces any earlier load still pending on that view.
            stickerViewHolder.binding.sticker.setTag(entitySticker);
            Glide.with(stickerViewHolder.binding.sticker).load(entitySticker.getStickerUrl()).into(stickerViewHolder.binding.sticker);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new StickerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_sticker, parent, false));
    }

    public StickerAdapter(EntityStickerGroup entityStickerGroup, StickerPicker.OnStickerClickListener onStickerClickListener) {
        this.group = entityStickerGroup;
        this.listener = onStickerClickListener;
    }

    public final class StickerViewHolder
    extends RecyclerView.ViewHolder {
        public final StickerBinding binding;

        public StickerViewHolder(View view) {
            super(view);
            // The root of list_item_sticker must itself be an ImageFilterView, because the
            // inflated view is cast to one and serves as both root and sticker in the binding.
            ImageFilterView sticker = (ImageFilterView)view;
            this.binding = new StickerBinding(sticker, sticker);
            // One listener is made per holder, here rather than on each bind.
            sticker.setOnClickListener(new ActionClickListener(StickerAdapter.this, 2));
        }
    }
}
