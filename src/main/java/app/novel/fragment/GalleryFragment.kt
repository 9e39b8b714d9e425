/*
 * Displays one image, loaded with Glide from a URL passed under "arg_0". createContentView builds
 * the binding, parseArguments sets the URL, and initView starts the load.
 */
package app.novel.fragment

import android.os.Bundle
import android.view.LayoutInflater
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.bumptech.glide.Glide
import com.dortabex.novel.R
import app.databinding.ImagePreviewBinding
import ui.BaseFragment

class GalleryFragment : BaseFragment() {
    private var imageUrl: String = ""
    private lateinit var vb: ImagePreviewBinding
    override fun initView() {
        Glide.with(vb.image)
            .load(imageUrl)
            .into(vb.image)
    }

    override fun bindListeners() {

    }

    override fun initData() {}

    override fun parseArguments(bundle: Bundle?) {
        // With no bundle or no string, imageUrl stays empty.
        bundle?.getString("arg_0")?.let { imageUrl = it }
    }

    /**
     * The layout root must be an ImageFilterView; it serves as both the binding root and the image
     * view.
     */
    override fun createContentView(inflater: LayoutInflater) = inflater.inflate(R.layout.fragment_gallery, null,
        false)
        .also { vb = ImagePreviewBinding(it as ImageFilterView, it) }

    companion object
}
