/*
 * Wraps one server-config request as a suspend function of a CoroutineScope, so it fits where such
 * a block is expected. Each run sends the same stored request through the launcher repository's
 * api.
 */
package app.repository

import com.dortabex.novel.api.entity.request.EntityServerConfigRequest
import app.api.ApiResult
import com.dortabex.novel.api.entity.response.EntityConfigResponse
import kotlinx.coroutines.CoroutineScope

class ServerConfigCall(
    private val launcherRepository: LauncherRepository,
    private val configRequest: EntityServerConfigRequest
) : suspend (CoroutineScope) -> ApiResult<EntityConfigResponse> {
    /**
     * The scope argument is ignored; this only forwards the server config request.
     */
    override suspend operator fun invoke(scope: CoroutineScope) = launcherRepository.api.getServerConfig(configRequest)
}
