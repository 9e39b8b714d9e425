/*
 * Sends one push-token request through the launcher repository's api and returns the result, with
 * no retry or caching here.
 */
package app.repository

import com.dortabex.novel.api.entity.request.EntityPushTokenRequest

/**
 * Build a new instance per token, because the request is fixed at construction.
 */
class RefreshPushTokenCall(
    private val repLauncher: LauncherRepository,
    private val request: EntityPushTokenRequest
) {
    suspend operator fun invoke() =
        repLauncher.api.refreshPushToken(request)
}
