/*
 * User profile whose fields map from snake_case JSON keys through Gson and which is Parcelable, so
 * it can be passed between Android components. writeToParcel writes the ten fields in a fixed
 * order, and CREATOR's createFromParcel reads them back in that same order. The two nullable Ints
 * go through a pair of helpers that write and read a presence flag. Adding or reordering a field
 * means changing both sides together; otherwise every later read shifts onto the wrong value.
 */
package com.dortabex.novel.api.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EntityUserinfo(
    @SerializedName("bg_cover")
    val bgCover: String? = "",
    private val cover: String? = "",
    @SerializedName("head_pic")
    val headPic: String? = "",
    private val intro: String? = "",
    @SerializedName("pic_time")
    val picTime: Int? = 0,
    val token: String? = "",
    val type: String? = "",
    @SerializedName("user_id")
    val userId: String? = "",
    @SerializedName("user_name")
    val userName: String? = "",
    @SerializedName("is_vip")
    @get:JvmName("getIsVip") val isVip: Int? = 0
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bgCover)
        dest.writeString(cover)
        dest.writeString(headPic)
        dest.writeString(intro)
        // A null picTime takes one int (0); a value of 5 takes two ints (1, then 5). The reader
        // must consume the same count.
        dest.writeIntNullable(picTime)
        dest.writeString(token)
        dest.writeString(type)
        dest.writeString(userId)
        dest.writeString(userName)
        dest.writeIntNullable(isVip)
    }

    // Writes a presence flag (0 or 1) followed by the value when present
    private fun Parcel.writeIntNullable(value: Int?) {
        // Null is written as a bare 0 flag so the reader knows not to read a value.
        if (value == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(value)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EntityUserinfo> = object : Parcelable.Creator<EntityUserinfo> {
            override fun createFromParcel(source: Parcel): EntityUserinfo {
                return EntityUserinfo(
                    bgCover = source.readString(),
                    cover = source.readString(),
                    headPic = source.readString(),
                    intro = source.readString(),
                    picTime = source.readIntNullable(),
                    token = source.readString(),
                    type = source.readString(),
                    userId = source.readString(),
                    userName = source.readString(),
                    isVip = source.readIntNullable()
                )
            }

            override fun newArray(size: Int): Array<EntityUserinfo?> {
                // The framework fills this array itself, so it starts out holding only nulls.
                return arrayOfNulls(size)
            }

            private fun Parcel.readIntNullable(): Int? {
                // The flag is read first, and a second readInt runs only when the flag is nonzero,
                // which mirrors writeIntNullable.
                return if (readInt() == 0) null else readInt()
            }
        }
    }
}
