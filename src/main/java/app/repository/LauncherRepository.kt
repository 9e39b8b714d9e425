/*
 * Holds no state of its own, so any instance reaches the same api through ApiClient.
 */
package app.repository

import app.api.ApiClient
import app.api.NovelApiService

/**
 * The launcher's config, sticker and push-token calls go through [api], the app's one
 * NovelApiService; read on each use, so a base URL set after this is created still applies.
 */
class LauncherRepository {
    val api: NovelApiService get() = ApiClient.api
}
