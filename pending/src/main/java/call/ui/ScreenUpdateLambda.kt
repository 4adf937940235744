package call.ui

class ScreenUpdateLambda(
    private val host: RecommendBusyFragment,
    private val changedFlags: Int
) : (x0.j_2, Int) -> Unit {

    override fun invoke(composer: x0.j_2, changed: Int) {
        // The lowest bit of changedFlags is always set before being passed on.
        RecommendBusyFragment.renderContent(host, composer, bw.b_2.W(changedFlags or 1))
    }
}
