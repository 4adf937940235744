package app.chatlist

/**
 * Supplies the number of tabs of [host].
 */
class PageCountProvider(private val host: ChatTabsFragment) : () -> Int {
    /**
     * Reads tabs.size on every call, so later changes to tabs are seen.
     */
    override fun invoke(): Int = host.tabs.size
}
