/*
 * Shows the stickers of one group in a five-column grid. The group comes from arguments as a
 * Parcelable, the click listener is assigned by the caller, and initView gives both to the
 * StickerAdapter once. So the listener must be set before initView runs.
 */
package app.novel.fragment

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.StickerAdapter
import com.dortabex.novel.R
import com.dortabex.novel.api.entity.EntityStickerGroup
import app.databinding.StickerListBinding
import app.sticker.StickerPicker
import ui.BaseFragment

class StickerFragment : BaseFragment() {
    private lateinit var fragmentSticker: StickerListBinding
    /**
     * Stays null when there is no bundle or no "arg_0" entry, and is passed to the adapter as
     * null.
     */
    private var group: EntityStickerGroup? = null
    /**
     * The adapter gets the value at construction, so later assignments do not reach it.
     */
    var listener: StickerPicker.OnStickerClickListener? = null

    /**
     * The layout root must be a RecyclerView; it serves as both the binding root and the sticker
     * list.
     */
    override fun createContentView(inflater: LayoutInflater) = (inflater.inflate(R.layout.fragment_sticker, null,
        false) as RecyclerView)
        .also { fragmentSticker = StickerListBinding(it, it) }

    override fun initView() {
        fragmentSticker.stickerList.layoutManager = GridLayoutManager(requireContext(), 5)
        fragmentSticker.stickerList.adapter = StickerAdapter(group, listener)
    }

    override fun bindListeners() {

    }

    override fun initData() {}

    override fun parseArguments(bundle: Bundle?) {
        bundle?.let { group = it.getParcelable<EntityStickerGroup>("arg_0") }
    }

    companion object
}
