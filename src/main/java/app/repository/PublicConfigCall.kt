/*
 * Asks the launcher repository's api for the public config and returns its result unchanged.
 */
package app.repository

import app.session.ClientInfo

class PublicConfigCall(
    private val repLauncher: LauncherRepository,
    private val request: ClientInfo
) {
    /**
     * The request is fixed at construction, so each call sends the same client info.
     */
    suspend operator fun invoke() =
        repLauncher.api.getPublicConfig(request)
}
