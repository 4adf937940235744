/*
 * Click callback that dismisses the fragment first, then dispatches a Wear action only when
 * bagProps is set.
 */
package app.bag.detail

import app.bag.BagAction

internal class BagWearClickAction(private val receiver: BagPropsFragment) : Function0<Unit> {
    override fun invoke() {
        receiver.dismissAnimatedSuper()
        val props = receiver.bagProps
        if (props != null) {
            receiver.viewModel.dispatchEvent(BagAction.Wear(props))
        }
    }
}
