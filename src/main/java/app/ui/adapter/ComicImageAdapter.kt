/*
 * Shows comic image pieces stored as files in a list, each drawn at the full screen width with its
 * height scaled to keep the tile's aspect ratio. Callers fill the public items list and must
 * notify the adapter themselves. Each bind sets the view's height from the tile's width and
 * height, then lets Glide load the file into that view.
 */
package app.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ComicImageSplitBinding
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.dortabex.novel.R
import java.io.File

class ComicImageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<ComicImageTile>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ComicImageHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_comic_image_split, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ComicImageHolder) {
            val image = items[position]
            image?.apply {
                // scale the height so the image fills the screen width
                val imageHeight = holder.screenWidth / width * height
                val params = holder.binding.aaImg.layoutParams
                params.height = imageHeight.toInt()
                // The height is set before Glide loads, so the row gets its final size without
                // waiting for the bitmap.
                holder.binding.aaImg.layoutParams = params
                Glide.with(holder.binding.aaImg)
                    .load(comicImage)
                    .into(holder.binding.aaImg)
            }
        }
    }

    inner class ComicImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The layout's root view must be an ImageFilterView, or this cast throws when the holder
         * is created.
         */
        val binding = ComicImageSplitBinding.bind(view as ImageFilterView)
        /**
         * The width is read once for each holder, when the holder is created.
         */
        var screenWidth = itemView.resources.displayMetrics.widthPixels.toFloat()
    }

    data class ComicImageTile(val comicImage: File, val width: Int, val height: Int)

}
