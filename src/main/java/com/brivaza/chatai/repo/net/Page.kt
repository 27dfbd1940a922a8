/*
 * Pages a server list, with PageData pairing one page's records with its Page.
 */
package com.brivaza.chatai.repo.net

import androidx.annotation.Keep

/** A page of a paged list: its number, from 1, its size, and how many records there are in all. */
@Keep
data class Page(val current: Int = 1, val size: Int = 10, val total: Int = 0) {
    /**
     * With current 2, size 10 and total 25, 20 < 25, so there is more. On page 3, 30 < 25 is
     * false.
     */
    fun hasMore(): Boolean = current * size < total
}

@Keep
class PageData<T>(val records: List<T>, val page: Page)
