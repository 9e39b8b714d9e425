/*
 * Asks the launcher repository's api for stickers with the stored request and hands back the
 * result unchanged.
 */
package app.repository

import com.dortabex.novel.api.entity.request.EntityStickerRequest

class StickerListCall(
    private val repLauncher: LauncherRepository,
    private val request: EntityStickerRequest
) {

    /**
     * The request is captured once, so each call repeats the same sticker fetch.
     */
    suspend operator fun invoke() =
        repLauncher.api.getStickers(request)
}
