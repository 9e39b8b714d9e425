/*
 * Holds the list of content strings that belong to one numbered page.
 */
package com.dortabex.novel.api.entity

data class EntityNovelPage(
    val content: List<String>,
    val page:Int
)
