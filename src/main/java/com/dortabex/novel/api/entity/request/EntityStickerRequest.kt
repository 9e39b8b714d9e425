/*
 * Sticker query filtered by category, which defaults to an empty string.
 */
package com.dortabex.novel.api.entity.request

import app.session.ClientInfo

data class EntityStickerRequest(
    private val category: String? = "",
) : ClientInfo()
