/*
 * Describes one sticker read from JSON and carries it through Parcels. Its order_id key maps to
 * sort and its pic_url key maps to stickerUrl.
 */
package com.dortabex.novel.api.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EntitySticker(
    val id: String? = "",
    val category: String? = "",
    val name: String? = "",
    @SerializedName("order_id") val sort: String? = "",
    @SerializedName("pic_url")val stickerUrl: String? = ""
) : Parcelable{
    override fun describeContents() = 0

    /**
     * Writes the five strings in constructor order, and StickerCreator reads them back in that
     * same order. EntityStickerGroup embeds this output directly inside its own parcel, so adding
     * a field here changes that layout as well.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(category)
        dest.writeString(name)
        dest.writeString(sort)
        dest.writeString(stickerUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EntitySticker> = StickerCreator()
    }

    class StickerCreator : Parcelable.Creator<EntitySticker> {
        override fun createFromParcel(source: Parcel) = EntitySticker(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
        )

        override fun newArray(size: Int): Array<EntitySticker?> = arrayOfNulls(size)
    }
}
