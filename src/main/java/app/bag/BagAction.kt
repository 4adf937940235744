package app.bag

import app.base2.ViewEvent
import com.live.darling.data.model.privilege2.BagCategory
import com.live.darling.data.model.privilege2.BagProps

/**
 * Refresh and LoadMore carry no data; Fetch and Wear carry the category or props they target.
 */
sealed class BagAction : ViewEvent() {

    object Refresh : BagAction()
    object LoadMore : BagAction()
    data class Fetch(val category: BagCategory) : BagAction()
    data class Wear(val props: BagProps) : BagAction()
}
