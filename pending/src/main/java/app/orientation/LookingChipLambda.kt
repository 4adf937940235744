/*
 * Holds the arguments of one LookingItemCard call so Compose can repeat that call; the Int it
 * receives from the composer is ignored.
 */
package app.orientation

import com.live.darling.data.model.relation.LookingItem
import androidx.compose.runtime.Composer

// Recomposition callback that re-invokes LookingItemCard with the same arguments.
class LookingChipLambda(val item: LookingItem, val selected: Boolean, val onClick: () -> Unit, val changed: Int) : Function2<Composer?, Int?, Unit?> {
    override operator fun invoke(composer: Composer?, unused: Int?) {
        // The stored changed value is passed on with its lowest bit set.
        OrientationSelector.LookingItemCard(this.item, this.selected, this.onClick, composer, bw.b_2.W(this.changed or 1))
    }
}
