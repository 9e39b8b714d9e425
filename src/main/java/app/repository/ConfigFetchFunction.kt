package app.repository

import com.dortabex.novel.api.entity.request.EntityServerConfigRequest
import kotlinx.coroutines.CoroutineScope

class ConfigFetchFunction(
    private val bookRepository: RepLauncher,
    private val configRequest: EntityServerConfigRequest
) : suspend (CoroutineScope) -> Any? {
    /**
     * The scope argument is ignored; this only forwards the server config request.
     */
    override suspend operator fun invoke(scope: CoroutineScope) = bookRepository.api.getServerConfig(configRequest)
}
