/*
 * Starts a props listing for a Fetch action's category and stores that category on the model.
 */
package app.bag

import com.dalrarel.live.app.ui.bag.viewmodel.BagPropsViewModel
import com.live.darling.data.model.Page

class BagPropsFetcher(
    private val model: BagPropsViewModel,
    private val action: BagAction

) {

    suspend fun fetch() {

        val category = (action as BagAction.Fetch).category
        // Stored first so that later page loads can reuse this category.
        model.category = category
        // The merge returns the new page unchanged rather than appending it.
        model.loadPropsPage(category, Page(limit = 20)) { it }
    }
}
