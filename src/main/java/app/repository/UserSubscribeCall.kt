/*
 * execute() passes the held request to the book repository's api.getSubscribedBooks and returns
 * its result.
 */
package app.repository

import com.dortabex.novel.api.entity.request.EntityUserSubscribeRequest

/**
 * 用户订阅回调
 */
class UserSubscribeCall(private val repBook: BookRepository, private val request: EntityUserSubscribeRequest) {
    suspend fun execute() = repBook.api.getSubscribedBooks(request)
}
