/*
 * Holds no state of its own; because each use of api fetches ApiClient.api again, any two
 * instances behave the same.
 */
package app.repository

import app.api.ApiClient
import app.api.NovelApiService

/**
 * Account, sign-in, profile, feedback and notice calls go through [api], the app's one
 * NovelApiService; read on each use, so a base URL set after this is created still applies.
 */
class AccountRepository {
    val api: NovelApiService get() = ApiClient.api
}
