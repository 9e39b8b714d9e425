/*
 * Holds a language's id and value and can be written to an Android Parcel and rebuilt from it.
 * writeToParcel and CREATOR.createFromParcel share a two-string order, id then lang, that must
 * stay in step. Both properties are private, so outside code can only compare, hash, print or
 * parcel an instance.
 */
package com.dortabex.novel.api.entity

import android.os.Parcel
import android.os.Parcelable

data class EntityLanguage(
    private val id: String? = null,
    private val lang: String? = null
) : Parcelable {

    /**
     * id is written before lang; createFromParcel reads them back in that order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(id)
            writeString(lang)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EntityLanguage) return false
        if (id != other.id) return false
        if (lang != other.lang) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (lang?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EntityLanguage(id=$id, lang=$lang)"
    }

    companion object CREATOR : Parcelable.Creator<EntityLanguage> {
        override fun createFromParcel(parcel: Parcel): EntityLanguage {
            // Both arguments are passed, so the null defaults are never used here.
            return EntityLanguage(
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<EntityLanguage?> {
            return arrayOfNulls(size)
        }
    }

}
