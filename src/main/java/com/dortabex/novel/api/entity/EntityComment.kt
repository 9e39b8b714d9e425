/*
 * Holds one comment, as mapped from JSON keys by the Gson field names, and can be flattened into
 * an Android Parcel and rebuilt from it. writeToParcel and CREATOR.createFromParcel share one
 * field order, which is the whole wire format, so any change to one must be mirrored in the other.
 * Replies in sub are nested comments of the same type and are written and read recursively.
 * equals, hashCode and toString are written out by hand over all nineteen properties, private ones
 * included.
 */
package com.dortabex.novel.api.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * bookId and cmtId are the only non-null properties; createFromParcel asserts them with !!, so a
 * parcel carrying null in either slot throws NullPointerException. The JvmName annotations give
 * isLiked the Java accessors getIsLiked and setIsLiked instead of the defaults Kotlin would
 * generate.
 */
data class EntityComment(
    @SerializedName("add_time") val addTime: String?,
    @SerializedName("book_id") val bookId: String,
    private val city: String?,
    @SerializedName("cmt_id") val cmtId: String,
    val content: String?,
    private val country: String?,
    @SerializedName("file_info") val fileInfo: EntityFile?,
    @SerializedName("file_tag") private val fileTag: String?,
    @SerializedName("is_liked") @get:JvmName("getIsLiked") @set:JvmName("setIsLiked") var isLiked: Boolean?,
    private val lang: String?,
    @SerializedName("like_num") var likeNum: String?,
    @SerializedName("reply_id") private val replyId: String?,
    val stars: String?,
    private val status: String?,
    val sub: List<EntityComment>?,
    @SerializedName("sub_num") val subNum: String?,
    private val time: String?,
    val user: EntityUserinfo?,
    @SerializedName("user_id") val userId: String?
) : Parcelable {

    // Nullable non-string values are preceded by a 0/1 presence flag.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each write here has a matching read at the same position in createFromParcel;
        // reordering, adding or removing one shifts every later read.
        out.apply {
            writeString(addTime)
            writeString(bookId)
            writeString(city)
            writeString(cmtId)
            writeString(content)
            writeString(country)
            if (fileInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // fileInfo is written inline through its own writeToParcel, with no class name
                // recorded, so the reader must call EntityFile.CREATOR directly at this spot.
                fileInfo.writeToParcel(out, flags)
            }
            writeString(fileTag)
            if (isLiked == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // A present isLiked takes two ints, for example true gives 1 then 1 and false
                // gives 1 then 0, while null gives a single 0.
                writeInt(if (isLiked!!) 1 else 0)
            }
            writeString(lang)
            writeString(likeNum)
            writeString(replyId)
            writeString(stars)
            writeString(status)
            if (sub == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The count comes before the children, so two replies write 1, 2 and then both
                // children in full; an empty list writes 1, 0 and is read back as empty, not null.
                writeInt(sub.size)
                sub.forEach { it.writeToParcel(out, flags) }
            }
            writeString(subNum)
            writeString(time)
            if (user == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // user is also written inline, so EntityUserinfo.CREATOR must read exactly what
                // EntityUserinfo.writeToParcel writes.
                user.writeToParcel(out, flags)
            }
            writeString(userId)
        }
    }

    /**
     * 0 means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Null fields add 0, and sub's list hash recurses into every reply, so deep threads cost more
     * to hash; it uses the same fields as equals, keeping equal objects at equal hashes.
     */
    override fun hashCode(): Int {
        var result = addTime?.hashCode() ?: 0
        result = 31 * result + bookId.hashCode()
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + cmtId.hashCode()
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (fileInfo?.hashCode() ?: 0)
        result = 31 * result + (fileTag?.hashCode() ?: 0)
        result = 31 * result + (isLiked?.hashCode() ?: 0)
        result = 31 * result + (lang?.hashCode() ?: 0)
        result = 31 * result + (likeNum?.hashCode() ?: 0)
        result = 31 * result + (replyId?.hashCode() ?: 0)
        result = 31 * result + (stars?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (sub?.hashCode() ?: 0)
        result = 31 * result + (subNum?.hashCode() ?: 0)
        result = 31 * result + (time?.hashCode() ?: 0)
        result = 31 * result + (user?.hashCode() ?: 0)
        result = 31 * result + (userId?.hashCode() ?: 0)
        return result
    }

    /**
     * Nested sub and user values are printed in full, so a large thread yields a long string.
     */
    override fun toString(): String {
        return "EntityComment(addTime=$addTime, bookId=$bookId, city=$city, cmtId=$cmtId, content=$content, country=$country, fileInfo=$fileInfo, fileTag=$fileTag, isLiked=$isLiked, lang=$lang, likeNum=$likeNum, replyId=$replyId, stars=$stars, status=$status, sub=$sub, subNum=$subNum, time=$time, user=$user, userId=$userId)"
    }

    /**
     * sub is compared by list equality, which recurses into each reply in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EntityComment) return false
        if (addTime != other.addTime) return false
        if (bookId != other.bookId) return false
        if (city != other.city) return false
        if (cmtId != other.cmtId) return false
        if (content != other.content) return false
        if (country != other.country) return false
        if (fileInfo != other.fileInfo) return false
        if (fileTag != other.fileTag) return false
        if (isLiked != other.isLiked) return false
        if (lang != other.lang) return false
        if (likeNum != other.likeNum) return false
        if (replyId != other.replyId) return false
        if (stars != other.stars) return false
        if (status != other.status) return false
        if (sub != other.sub) return false
        if (subNum != other.subNum) return false
        if (time != other.time) return false
        if (user != other.user) return false
        if (userId != other.userId) return false
        return true
    }

    companion object CREATOR : Parcelable.Creator<EntityComment> {
        /**
         * Arguments are read positionally in the constructor's order, which matches the write
         * order above.
         */
        override fun createFromParcel(parcel: Parcel): EntityComment {
            return EntityComment(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt()==0) null else EntityFile.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt()==0) null else parcel.readInt()!=0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt()==0) null else {
                    // The list is rebuilt by calling createFromParcel once per counted child, so
                    // replies of replies come back at any depth.
                    val size = parcel.readInt()
                    val list = ArrayList<EntityComment>(size)
                    repeat(size) { list.add(createFromParcel(parcel)) }
                    list
                },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt()==0) null else EntityUserinfo.CREATOR.createFromParcel(parcel),
                parcel.readString(),
            )
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<EntityComment?> {
            return arrayOfNulls(size)
        }
    }
}
