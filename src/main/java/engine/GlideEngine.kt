/*
 * Matisse calls this class for each thumbnail it shows; only thumbnail loading is given here.
 */
package engine

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.zhihu.matisse.engine.ImageEngine

/**
 * Matisse's image engine on Glide 4: draws the picker's thumbnails, square and centre-cropped.
 */
class GlideEngine : ImageEngine {
    override fun loadThumbnail(context: Context, resize: Int, placeholder: Drawable?, imageView: ImageView, uri: Uri) {
        // Glide.with(context) ties the request to that context's lifecycle, and override(resize,
        // resize) decodes to a resize-by-resize square before the centre crop.
        Glide.with(context).load(uri).placeholder(placeholder).override(resize, resize).centerCrop().into(imageView)
    }
}
