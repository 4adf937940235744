/*
 * Click callback that calls dismissAnimatedSuper on the captured fragment.
 */
package app.bag.detail

internal class BagResetAction(private val screen: BagPropsFragment) : Function0<Unit> {
    override fun invoke() {
        screen.dismissAnimatedSuper()
    }
}
