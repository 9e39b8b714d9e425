/*
 * Holds the image list of a feedback form. Picked paths are stored as strings, alongside a
 * non-string placeholder that shows as the add-image cell. setImages resets the list to the
 * placeholder and then appends the new paths. addImages appends, then drops entries from the front
 * until at most three remain, so the placeholder goes first once three images exist. Both kinds of
 * item use one layout, and binding toggles which child views are shown.
 */
package app.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageEditBinding
import app.listener.FeedbackImageClickListener
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.dortabex.novel.R

class FeedbackImageAdapter(val feedbackImageClickListener: FeedbackImageClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds String paths plus the Int placeholder addImageItem.
     */
    val images = ArrayList<Any>()
    val imageViewType = 1

    // image paths are strings; any other entry is the "add image" button
    override fun getItemViewType(position: Int): Int {
        return if (images[position] is String) {
            imageViewType
        } else {
            // addImageViewType is 0, which is not imageViewType, so onCreateViewHolder makes an
            // AddImageHolder for these entries.
            addImageViewType
        }
    }

    companion object {

        const val addImageViewType = 0
        const val addImageItem = 0

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ImageHolder) {
            val url = images[position] as String
            holder.binding.deleteImage.visibility = View.VISIBLE
            holder.binding.addImage.visibility = View.GONE
            holder.binding.image.visibility = View.VISIBLE

            // Stores the path on the delete button, the view that ImageHolder gives its
            // ClickListener.
            holder.binding.deleteImage.tag = url

            Glide.with(holder.binding.image)
                .load(url)
                .centerCrop()
                .into(holder.binding.image)

        } else if (holder is AddImageHolder) {
            // INVISIBLE keeps the delete button's space, while the image is fully GONE.
            holder.binding.deleteImage.visibility = View.INVISIBLE
            holder.binding.addImage.visibility = View.VISIBLE
            holder.binding.image.visibility = View.GONE
        }
    }

    fun addImages(imagePath: List<Any>) {
        images.addAll(imagePath)
        // The range starts at the old size. For example, 2 items plus 2 new ones notifies start 2,
        // count 2.
        notifyItemRangeInserted(images.size - imagePath.size, imagePath.size)
        //最多3张
        while (images.size > 3) {
            images.removeAt(0)
            notifyItemRemoved(0)
        }
    }


    // The picker's result replaces the earlier images; the "add image" cell stays first while
    // there are fewer than 3.
    fun setImages(imagePath: List<Any>) {
        images.clear()
        images.add(addImageItem)
        // The full refresh covers the clear, so the insert notifications in addImages then match
        // the list.
        notifyDataSetChanged()
        addImages(imagePath)
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return if (type == imageViewType) {
            ImageHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.list_item_image, parent, false)
            )
        } else {
            AddImageHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.list_item_image, parent, false)
            )

        }
    }

    override fun getItemCount(): Int {
        return images.size
    }

    inner class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ImageEditBinding.bind(view)

        init {
            binding.apply {
                deleteImage.setOnClickListener(
                    ClickListener(
                        this@FeedbackImageAdapter,
                        1
                    )
                )
            }
        }
    }

    inner class AddImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ImageEditBinding.bind(view)

        init {
            binding.apply {
                // The whole add cell is tappable.
                root.setOnClickListener {
                    feedbackImageClickListener.requestStoragePermission()
                }
            }
        }
    }

}
