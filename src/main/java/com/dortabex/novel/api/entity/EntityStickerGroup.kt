/*
 * Describes a sticker group with its cover and nested stickers, whether it comes from JSON or a
 * Parcel. writeToParcel writes five strings, then a presence flag, then for a non-null list its
 * size followed by each sticker written inline. StickerGroupCreator reads the same layout back and
 * calls EntitySticker.CREATOR for each element, so both classes must keep their field order in
 * step.
 */
package com.dortabex.novel.api.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EntityStickerGroup(
    val id: String? = "",
    val project: String? = "",
    val name: String? = "",
    @SerializedName("order_id") val sort: String? = "",
    @SerializedName("pic_url") val cover: String? = "",
    val stickers: List<EntitySticker>? = null,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(project)
        dest.writeString(name)
        dest.writeString(sort)
        dest.writeString(cover)

        // A null list writes only 0, while an empty list writes 1 and then size 0, so the
        // difference between null and empty survives the round trip.
        if (stickers == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(stickers.size)
            for (item in stickers) {
                item.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EntityStickerGroup> = StickerGroupCreator()
    }

    class StickerGroupCreator : Parcelable.Creator<EntityStickerGroup> {
        override fun createFromParcel(source: Parcel): EntityStickerGroup {
            val id = source.readString()
            val project = source.readString()
            val name = source.readString()
            val sort = source.readString()
            val cover = source.readString()
            val stickers = if (source.readInt()==0) {
                null
            } else {
                val size = source.readInt()
                // The list is pre-sized with the written count. For size 0 the loop never runs and
                // an empty list is returned, not null.
                val list = ArrayList<EntitySticker>(size)
                for (i in 0 until size) {
                    // Each call consumes exactly the five strings that one sticker wrote, which
                    // leaves the Parcel at the start of the next sticker.
                    list += EntitySticker.CREATOR.createFromParcel(source)
                }
                list
            }

            return EntityStickerGroup(id, project, name, sort, cover, stickers)
        }

        override fun newArray(size: Int): Array<EntityStickerGroup?> = arrayOfNulls(size)
    }
}
