/*
 * When invoked, refreshes the pager of the host, which is held as a PageHost<PageState>.
 */
package app.home

import pages.ListPageHost
import paging.PageHost
import paging.PageState

class RefreshAction(host: ListPageHost) : () -> Unit {
    private val store: PageHost<PageState> = host

    override fun invoke() {
        store.pager().refresh()
    }
}
