/*
 * Wraps one home-data request as a suspend function of a CoroutineScope, so it fits where such a
 * block is expected, and each run sends the ClientInfo given at construction.
 */
package app.repository

import app.api.ApiResult
import app.session.ClientInfo
import com.dortabex.novel.api.entity.response.EntityHomeDataResponse
import kotlinx.coroutines.CoroutineScope

class HomeDataCall(
    private val bookRepository: BookRepository,
    private val homeRequest: ClientInfo
) : suspend (CoroutineScope) -> ApiResult<EntityHomeDataResponse> {
    /**
     * The scope argument is ignored; this only forwards the home data request.
     */
    override suspend operator fun invoke(scope: CoroutineScope) = bookRepository.api.getHomeData(homeRequest)

}
