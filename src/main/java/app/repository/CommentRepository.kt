package app.repository

import app.api.ApiClient
import app.api.NovelApiService

/**
 * Comment lists, posting, deleting and likes go through [api], the app's one NovelApiService; read
 * on each use, so a base URL set after this is created still applies.
 */
class CommentRepository {
    val api: NovelApiService get() = ApiClient.api
}
