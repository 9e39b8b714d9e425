/*
 * Drives HotBookListPagingSource by hand: a refresh first, then an append at the key the refresh
 * returned, to check where paging stops.
 */
package com.dortabex.novel

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import app.repository.BookRepository
import app.repository.HotBookListPagingSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class PagingTest : AppTest() {
    @Test
    fun hotBooksPageThenEmptyLastPage() = runBlocking {
        val source = HotBookListPagingSource(null, BookRepository())
        // A refresh carries no key; with the data served here it yields six books and nextKey 2,
        // so a page smaller than the load size of 20 does not end paging.
        val first = source.load(LoadParams.Refresh(null, 20, false)) as LoadResult.Page
        assertEquals(6, first.data.size)
        assertEquals(2, first.nextKey)
        // Appending at key 2 gives an empty page with a null nextKey, which is how this source
        // ends paging.
        val second = source.load(LoadParams.Append(2, 20, false)) as LoadResult.Page
        assertTrue(second.data.isEmpty())
        assertNull(second.nextKey)
    }
}
