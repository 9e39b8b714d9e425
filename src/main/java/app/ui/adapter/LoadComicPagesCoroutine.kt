/*
 * Turns one long comic page into a list of stacked image strips for a reader row. loadComicPages
 * runs decodeComicPages in a child coroutine, waits for it, then swaps the strips into the
 * holder's inner adapter on the main thread. decodeComicPages first reuses strips cached on disk
 * under a directory named after the page's file. Otherwise it downloads the page through Glide,
 * cuts it into full-width strips with BitmapRegionDecoder and writes each strip as WebP. All
 * working state (decoder, bitmap options, offsets and the strip list) lives on the holder's
 * helper, so each load resets that state before using it.
 */
package app.ui.adapter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import android.util.Log
import android.view.View
import app.glide.FileNameComparator
import app.ui.adapter.ComicImageAdapter.ComicImageTile as ComicImage
import com.bumptech.glide.Glide
import com.dortabex.novel.api.entity.EntityPic
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * decodeComicPages blocks on a Glide download, so the scope's dispatcher must allow blocking; only
 * the view updates switch to Dispatchers.Main.
 */
suspend fun CoroutineScope.loadComicPages(holder: ComicReaderAdapter.ComicImageHolder, pic: EntityPic) {
    val deferred = async { decodeComicPages(holder, pic) }
    val pictureFiles = deferred.await()
    launch(Dispatchers.Main) {
        holder.binding.loadingPlaceHolder.visibility = View.GONE
        holder.binding.comicImageList.visibility = View.VISIBLE
        val pictureAdapter = holder.pictureAdapter
        // The old rows are removed and notified before the new ones are inserted, so the
        // RecyclerView sees a full replacement and its item counts stay consistent.
        val previousPictureSize = pictureAdapter.items.size
        if (previousPictureSize > 0) {
            pictureAdapter.items.clear()
            pictureAdapter.notifyItemRangeRemoved(0, previousPictureSize)
        }
        pictureAdapter.items.addAll(pictureFiles)
        pictureAdapter.notifyItemRangeInserted(0, pictureAdapter.items.size)
    }
}
/**
 * Returns helper.chunkList itself, not a copy, so the next load on this holder clears and refills
 * the same list. On any exception, including a null picPath, it returns an empty list.
 */
private fun decodeComicPages(holder: ComicReaderAdapter.ComicImageHolder, pic: EntityPic): ArrayList<ComicImage> {
    val helper = holder.helper
    val context = holder.itemView.context
    helper.chunkList.clear()
    try {
        // The cache folder is the last path segment of picPath without its extension: a path
        // ending in pages/12.jpg gives comic_image_fragment_cache/12, so pages that share a file
        // name share slices.
        val parentFile = File("${context.cacheDir.path}/comic_image_fragment_cache/${ pic.picPath!!.substringAfterLast("/").substringBeforeLast(".") }").also {
            helper.cacheDir=it
        }
    if (!parentFile.exists()) parentFile.mkdirs()
        // 已有缓存切片时直接读取各切片尺寸
        if (parentFile.isDirectory) {
            val fileArray = parentFile.listFiles()
            if (!fileArray.isNullOrEmpty()) {
                // With inJustDecodeBounds set, decodeFile loads no pixels and only fills outWidth
                // and outHeight, which become each cached strip's size.
                helper.bitmapOptions.inJustDecodeBounds = true
                // The comparator fixes the order in which the strips are stacked, since listFiles
                // alone guarantees no order.
                parentFile.listFiles()?.sortedWith(FileNameComparator())?.forEach { it:File ->
                    BitmapFactory.decodeFile(it.path, helper.bitmapOptions)
                    val imageWidth =  helper.bitmapOptions.outWidth
                    val maxImageHeight =  helper.bitmapOptions.outHeight
                    helper.chunkList.add(ComicImage(it, imageWidth, maxImageHeight))
                }
                helper.bitmapOptions.inJustDecodeBounds = false
            }
        }
        if (helper.chunkList.isNotEmpty()) { return helper.chunkList  }
         val pendingTarget= helper.downloadTarget
        // Clears a still-running download left from an earlier bind of this holder before a new
        // one starts.
        if (pendingTarget != null && !pendingTarget.isCancelled) { Glide.with(context).clear( pendingTarget) }
        helper.sliceIndex=0
        // get() blocks this thread until Glide has the file on disk; the target is stored first so
        // a later load can clear it.
        val downloadedFile= (Glide.with(context).asFile().load(pic.picPath).submit().also {
             helper.downloadTarget=it
        }).get()
        if (downloadedFile!=null) {
            helper.regionY=0
             helper.regionDecoder = BitmapRegionDecoder.newInstance(downloadedFile.path, false)
             helper.bitmapOptions.inJustDecodeBounds = true
             // RGB_565 uses two bytes per pixel against four for ARGB_8888, and these same options
             // are passed to decodeRegion below.
             helper.bitmapOptions.inPreferredConfig=Bitmap.Config.RGB_565
            BitmapFactory.decodeFile(downloadedFile.path, helper.bitmapOptions)
             helper.imageWidth = helper.bitmapOptions.outWidth
             // imageHeight holds the full image height here and bounds the slicing loops.
             helper.imageHeight = helper.bitmapOptions.outHeight
            helper.bitmapOptions.inJustDecodeBounds = false
            // 按固定高度把长图切成 webp 切片
            while (helper.regionY + helper.sliceHeight <= helper.imageHeight) {
                 helper.cachedBitmap =  helper.regionDecoder?.decodeRegion(Rect(0, helper.regionY, helper.imageWidth, helper.regionY + helper.sliceHeight), helper.bitmapOptions)
               // sliceIndex advances only after a successful write, so file names stay contiguous
               // even when a slice fails.
               val tileFile = File(parentFile, "${  helper.sliceIndex }.webp")
                // compress returns true on success. A null bitmap makes the whole expression null
                // rather than true, so no strip is recorded and no file is opened.
                if (helper.cachedBitmap?.let { FileOutputStream(tileFile).use { out -> it.compress(Bitmap.CompressFormat.WEBP, helper.webpQuality, out) } } == true) {
                     helper.chunkList.add(ComicImage(tileFile, helper.imageWidth, helper.sliceHeight))
                     helper.sliceIndex++
                }
                 // regionY advances whether or not the write succeeded, so a failed strip is
                 // skipped, not retried.
                 helper.regionY += helper.sliceHeight
                // The bitmap is freed once written, since each strip is shown later from its file.
                helper.cachedBitmap?.let {
                    if (!it.isRecycled) it.recycle()
                }
            }
            // 剩余不足一个切片高度的部分
            if (helper.regionY < helper.imageHeight) {
                 helper.cachedBitmap = helper.regionDecoder?.decodeRegion(Rect(0, helper.regionY, helper.imageWidth, helper.imageHeight), helper.bitmapOptions)
                 val tileFile = File(parentFile, "${  helper.sliceIndex }.webp")
                if (helper.cachedBitmap?.let { FileOutputStream(tileFile).use { out -> it.compress(Bitmap.CompressFormat.WEBP, helper.webpQuality, out) } } == true) {
                     // The last strip's recorded height is the remainder, 500 in the trace above.
                     helper.chunkList.add(ComicImage(tileFile, helper.imageWidth, helper.imageHeight - helper.regionY))
                     helper.sliceIndex++
                }
                helper.cachedBitmap?.let {
                    if (!it.isRecycled) it.recycle()
                }
            }
             // The decoder is recycled here and again in finally; the isRecycled check makes the
             // second call do nothing.
             helper.regionDecoder?.let {
                if (!it.isRecycled) it.recycle()
            }
        }
    } catch (e: Exception) {
        // Any failure deletes the slices collected before it and returns none, so a later load
        // slices the page again instead of taking a part for the whole.
        Log.e("Novel Cool Exception", "processingComicImageError: ${e.message} ${pic.picPath}")
        // onEach deletes every strip file and then returns the same list, which clear empties.
        helper.chunkList.onEach { it.comicImage.delete() }.clear()
    } finally {
        helper.regionDecoder?.let {
            if (!it.isRecycled) it.recycle()
        }
    }
    // Reached after slicing or after a caught failure; a cache hit returns earlier.
    return helper.chunkList
}
