/*
 * Casts any value to a props list without converting it; non-list input fails.
 */
package app.bag

import com.live.darling.data.model.privilege2.BagProps

object PropsListMapper : (Any?) -> List<BagProps> {
    override fun invoke(p1: Any?): List<BagProps> {
        return p1 as List<BagProps>
    }
}
