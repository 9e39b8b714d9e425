/*
 * Holds a file's tag and three URLs and can be written to an Android Parcel and rebuilt from it as
 * four strings in a fixed order. EntityComment embeds it by calling writeToParcel and
 * CREATOR.createFromParcel directly, so the format must stay exactly these four strings.
 */
package com.dortabex.novel.api.entity

import android.os.Parcel
import android.os.Parcelable

data class EntityFile(
    val tag_id: String? = "",
    val thumb_url: String? = "",
    private val middle_url: String? = "",
    val url: String? = ""
) : Parcelable {
    /**
     * The order tag_id, thumb_url, middle_url, url is the format; createFromParcel reads in the
     * same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(tag_id)
            writeString(thumb_url)
            writeString(middle_url)
            writeString(url)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun hashCode(): Int {
        var result = (tag_id?.hashCode() ?: 0)
        result = 31 * result + (thumb_url?.hashCode() ?: 0)
        result = 31 * result + (middle_url?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EntityFile(tag_id=$tag_id, thumb_url=$thumb_url, middle_url=$middle_url, url=$url)"
    }

    /**
     * middle_url is private but still part of equality, so two files differing only there are
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EntityFile) return false
        if (tag_id != other.tag_id) return false
        if (thumb_url != other.thumb_url) return false
        if (middle_url != other.middle_url) return false
        if (url != other.url) return false
        return true
    }

    companion object CREATOR : Parcelable.Creator<EntityFile> {
        /**
         * All four arguments are passed, so the "" defaults never apply here: a null written out
         * comes back as null, not as an empty string.
         */
        override fun createFromParcel(parcel: Parcel): EntityFile {
            return EntityFile(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<EntityFile?> {
            return arrayOfNulls(size)
        }
    }
}
