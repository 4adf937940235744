/*
 * Adapts BagActivity.EmptyState as Compose content: each call draws it for the stored activity,
 * passing bw.b_2.W of the flags with bit 0x1 set.
 */
package app.bag3

import androidx.compose.runtime.Composer
import com.dalrarel.live.app.ui.bag.BagActivity

class BagContentLambda(
    private val activity: BagActivity,
    private val flags: Int
) : (Composer, Int) -> Unit {

    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        BagActivity.EmptyState(
            activity,
            composer,
            bw.b_2.W(flags or 0x1)
        )
    }
}
