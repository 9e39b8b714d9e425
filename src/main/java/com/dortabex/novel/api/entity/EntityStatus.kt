/*
 * A key and description pair whose isChecked flag can change for selection.
 */
package com.dortabex.novel.api.entity

data class EntityStatus(val key: String = "",
                        val desc: String = "",
                        var isChecked: Boolean = false)
