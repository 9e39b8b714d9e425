/*
 * Holds a named genre together with its books as mapped from JSON. name and list are the only
 * public properties. list is non-null with no default, unlike the nullable defaulted fields, and
 * equality compares it element by element in order, along with the private count, id and lang.
 */
package com.dortabex.novel.api.entity

import com.google.gson.annotations.SerializedName

data class EntityGenreBookList(
    @SerializedName("book_count") private val bookCount: String? = null,
    private val id: String? = null,
    private val lang: String? = null,
    val name: String? = null,
    val list: List<EntityBookInfo>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EntityGenreBookList) return false
        if (bookCount != other.bookCount) return false
        if (id != other.id) return false
        if (lang != other.lang) return false
        if (name != other.name) return false
        if (list != other.list) return false
        return true
    }

    override fun hashCode(): Int {
        var result = bookCount?.hashCode() ?: 0
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (lang?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        // list has no null check since its type forbids null.
        result = 31 * result + list.hashCode()
        return result
    }

    override fun toString(): String {
        return "EntityGenreBookList(bookCount=$bookCount, id=$id, lang=$lang, name=$name, list=$list)"
    }
}
