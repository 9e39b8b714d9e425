/*
 * Checks that the API client turns failures into ApiResult values rather than throwing. A request
 * the server refuses gives ApiError with the server's message. A path the server does not serve
 * gives ApiError with code 404. A server that cannot be reached gives NetworkError.
 */
package com.dortabex.novel

import app.api.ApiClient
import app.api.ApiResult
import com.dortabex.novel.api.entity.request.EntityBookInfoRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.ServerSocket

class ApiResultTest : AppTest() {
    @Test
    fun refusedCallIsApiError() = runBlocking {
        // Book 999 does not exist on the server, so the call must come back as ApiError carrying
        // its message.
        val result = ApiClient.api.getBookInfo(EntityBookInfoRequest("999"))
        assertTrue(result is ApiResult.ApiError)
        assertEquals("There is no book 999.", (result as ApiResult.ApiError).error)
        // This points the client under a path the server does not serve; setUpApp resets the base
        // URL before the next test.
        ApiClient.baseUrl = server.baseUrl() + "gone/"
        val notFound = ApiClient.api.getBookInfo(EntityBookInfoRequest("101")) as ApiResult.ApiError
        assertTrue(notFound.code == 404 && notFound.error.contains("is not served here."))
    }

    @Test
    fun unreachableServerIsNetworkError() = runBlocking {
        // This binds a free loopback port and closes it at once, so nothing listens there and the
        // connection is refused.
        val closedPort = ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress()).use { it.localPort }
        ApiClient.baseUrl = "http://127.0.0.1:$closedPort/"
        try {
            assertTrue(ApiClient.api.getBookInfo(EntityBookInfoRequest("101")) is ApiResult.NetworkError)
        } finally {
            ApiClient.baseUrl = server.baseUrl()
        }
    }
}
