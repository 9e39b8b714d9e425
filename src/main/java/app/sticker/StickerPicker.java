/*
 * attach does all the work in one pass: it reads and parses the cached sticker JSON, then gives
 * the same group list to the pager and to the tab row, so tab positions match page positions. The
 * tab row gets its own listener, which passes sticker taps through to the caller and turns a cover
 * tap into a page change. Because of that, the caller's onGroupClick is not called by the tab row.
 */
package app.sticker;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dortabex.novel.api.entity.EntitySticker;
import com.dortabex.novel.api.entity.EntityStickerGroup;
import com.dortabex.novel.api.entity.response.EntityStickerResponse;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.util.Collections;
import java.util.List;

import app.databinding.StickerPickerBinding;
import app.ui.adapter.StickerGroupPagerAdapter;
import app.ui.adapter.StickerTabAdapter;

/**
 * The comment screens' sticker picker: a row of group covers over one page of stickers per group,
 * from the groups the launcher stored as JSON under MMKV key_sticker_list.
 */
public final class StickerPicker {

    public interface OnStickerClickListener {
        void onStickerClick(EntitySticker sticker);

        /** A group's cover was tapped; the picker turns to that group's page. */
        default void onGroupClick(int position) {
        }
    }

    /**
     * Call this once the binding's views exist. A missing cache, or JSON whose list is null, gives
     * both adapters an empty list rather than null.
     */
    public void attach(FragmentActivity activity, StickerPickerBinding binding, OnStickerClickListener listener) {
        String json = MMKV.defaultMMKV().decodeString("key_sticker_list");
        EntityStickerResponse response = json == null ? null : new Gson().fromJson(json, EntityStickerResponse.class);
        List<EntityStickerGroup> groups = response == null || response.getList() == null
                ? Collections.emptyList() : response.getList();
        binding.stickerList.setAdapter(new StickerGroupPagerAdapter(activity, groups, listener));
        // Horizontal, so the group covers scroll in one row.
        binding.stickerTab.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        binding.stickerTab.setAdapter(new StickerTabAdapter(groups, new OnStickerClickListener() {
            @Override
            public void onStickerClick(EntitySticker sticker) {
                listener.onStickerClick(sticker);
            }

            @Override
            public void onGroupClick(int position) {
                binding.stickerList.setCurrentItem(position);
            }
        }));
    }
}
