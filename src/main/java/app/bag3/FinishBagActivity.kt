/*
 * Wraps a BagActivity as a no-argument callback that finishes it.
 */
package app.bag3

import com.dalrarel.live.app.ui.bag.BagActivity

class FinishBagActivity(
    private val activity: BagActivity
) : () -> Unit {

    override fun invoke() {
        activity.finish()
    }
}
