/*
 * Offset-based paging info, with each ListPage method returning the matching field.
 */
package com.live.darling.data.model

import kotlinx.parcelize.Parcelize

@Parcelize
data class Page(
    val total: Long = 0,
    val offset: Long = 0,
    val limit: Long = 0,
    val hasMore: Boolean = false,
    val session: String = "",
    val returnedTotal: Long = 0,
) : ListPage {

    override fun hasMore(): Boolean = hasMore

    /**
     * The page counts as empty only when both the overall total and the returned count are zero.
     */
    override fun isEmpty(): Boolean = total == 0L && returnedTotal == 0L

    override fun limit(): Long = limit

    override fun offset(): Long = offset
}
