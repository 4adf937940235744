/*
 * Page-number paging state that moves forward by building new copies.
 */
package com.live.darling.data.model

import kotlinx.parcelize.Parcelize

@Parcelize
data class SizePage(
    val limit: Int = 20,
    val page: Int = MIN_PAGE,
    val total: Int = 0,
) : ListPage {

    override fun limit(): Long = limit.toLong()

    /**
     * The next offset is the number of items loaded so far.
     */
    override fun offset(): Long = total.toLong()

    /**
     * With limit 20 and page 3, a total of 40 gives true, while 35 means an earlier page was
     * short.
     */
    override fun hasMore() = (page - 1) * limit == total // 之前的每一页都是满的

    /**
     * @param limit 每页数量
     * @param page 这个值不能小于1,当前页
     * @param total 总数量
     */
    init {
        // Throws IllegalStateException when page is below 1 or limit is not positive.
        check(page >= MIN_PAGE && limit > 0)
    }

    override fun isEmpty() = total == 0

    /**
     * Adds the items just received to total.
     */
    fun increment(increment: Int) = SizePage(limit, page + 1, total + increment)

    fun reset() = SizePage(limit = limit)

    companion object {
        private const val MIN_PAGE = 1
    }
}
