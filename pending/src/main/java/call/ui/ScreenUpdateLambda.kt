/*
 * Callable that redraws the host's content through renderContent, ignoring its changed argument
 * and passing the stored flags with the lowest bit set through W.
 */
package call.ui

class ScreenUpdateLambda(
    private val host: RecommendBusyFragment,
    private val changedFlags: Int
) : (androidx.compose.runtime.Composer, Int) -> Unit {

    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        RecommendBusyFragment.renderContent(host, composer, bw.b_2.W(changedFlags or 1))
    }
}
