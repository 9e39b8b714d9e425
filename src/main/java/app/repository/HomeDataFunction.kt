package app.repository

import app.session.ClientInfo
import kotlinx.coroutines.CoroutineScope

class HomeDataFunction(
    private val bookRepository: RepBook,
    private val homeRequest: ClientInfo
) : suspend (CoroutineScope) -> Any? {
    /**
     * The scope argument is ignored; this only forwards the home data request.
     */
    override suspend operator fun invoke(scope: CoroutineScope) = bookRepository.api.getHomeData(homeRequest)

}
