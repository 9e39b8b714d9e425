/*
 * Key/value pair with a mutable selection flag, where every field has a default.
 */
package com.dortabex.novel.api.entity

data class EntityAlphabetic(
    val key: String = "",
    val value: String = "",
    var isChecked:Boolean = false
)
