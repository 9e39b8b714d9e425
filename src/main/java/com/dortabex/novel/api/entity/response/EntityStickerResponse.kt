/*
 * Wraps sticker groups in a Parcelable response; Parcelize writes only the constructor's list, not
 * fields inherited from ErrorResponse.
 */
package com.dortabex.novel.api.entity.response

import android.os.Parcelable
import app.session.ErrorResponse
import com.dortabex.novel.api.entity.EntityStickerGroup
import kotlinx.parcelize.Parcelize

@Parcelize
data class EntityStickerResponse(
    val list: List<EntityStickerGroup>
) : ErrorResponse(), Parcelable
