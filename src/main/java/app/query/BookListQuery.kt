package app.query

import app.session.ClientInfo

/** A page of a book list: page number from 1 and its size. */
class BookListQuery(val page: Int, val size: Int) : ClientInfo()
