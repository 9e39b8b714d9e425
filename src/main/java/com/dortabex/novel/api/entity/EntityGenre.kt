/*
 * Holds one genre as mapped from JSON, plus a mutable checked flag that is not a JSON key here and
 * defaults to false. checked takes part in equals and hashCode, so toggling it changes both.
 */
package com.dortabex.novel.api.entity

import com.google.gson.annotations.SerializedName

data class EntityGenre(
    val id: String,
    val name: String,
    @SerializedName("book_count") val bookCount: String,
    var checked: Boolean = false
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EntityGenre) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (bookCount != other.bookCount) return false
        if (checked != other.checked) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + bookCount.hashCode()
        // true adds 1 and false adds 0 to the combined hash.
        result = 31 * result + (if (checked) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "EntityGenre(id=$id, name=$name, bookCount=$bookCount, checked=$checked)"
    }
}
