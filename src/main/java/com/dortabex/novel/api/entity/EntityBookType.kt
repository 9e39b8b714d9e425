/*
 * Key and value are required, and the mutable checked flag starts false.
 */
package com.dortabex.novel.api.entity

data class EntityBookType(
    val key: String,
    val value: String,
    var isChecked:Boolean = false
)
