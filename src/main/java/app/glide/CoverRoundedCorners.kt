/*
 * A Glide BitmapTransformation that rounds a bitmap's corners with a fixed 8 px radius, using the
 * pool and ignoring the requested output size.
 */
package app.glide

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * The book covers' second transformation, after CenterCrop: rounds the corners by a fixed 8 px.
 */
class CoverRoundedCorners : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.roundedCorners(pool, toTransform, 8)

    /**
     * Only the class name goes into the key, so all instances share one cache key, and a changed
     * radius would not alter the key.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(javaClass.name.toByteArray())
    }

    /**
     * Any two instances are equal and hash alike, which matches the shared cache key.
     */
    override fun equals(other: Any?) = other is CoverRoundedCorners

    override fun hashCode() = javaClass.name.hashCode()
}
