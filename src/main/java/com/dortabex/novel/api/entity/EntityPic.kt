/*
 * Describes a picture read from JSON and lets it travel between Android components as a
 * Parcelable. writeToParcel and PicCreator.createFromParcel must handle the fields in the same
 * order (id, height, width, order id, path) because a Parcel stores values without names.
 */
package com.dortabex.novel.api.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EntityPic(
    val id: String? = "",
    @SerializedName("img_h") val imgHeight: String? = "",
    @SerializedName("img_w") val imgWidth: String? = "",
    @SerializedName("order_id") val orderId: Int? = null,
    @SerializedName("pic_path") val picPath: String? = ""
) : Parcelable{
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(imgHeight)
        dest.writeString(imgWidth)
        // presence flag, followed by the value when present
        if (orderId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(orderId)
        }
        dest.writeString(picPath)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EntityPic> = PicCreator()
    }

    class PicCreator : Parcelable.Creator<EntityPic> {
        override fun createFromParcel(source: Parcel) = EntityPic(
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else source.readInt(),
            source.readString()
        )

        override fun newArray(size: Int): Array<EntityPic?> = arrayOfNulls(size)
    }
}
