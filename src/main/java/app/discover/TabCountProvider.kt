/*
 * Supplies the tab count as the current size of the host's tabTitles.
 */
package app.discover

class TabCountProvider(
    private val host: DiscoverGuideFragment
) : () -> Int {

    override fun invoke(): Int {
        return host.tabTitles.value.size
    }

}
