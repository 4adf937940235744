/*
 * Asks the category view model to fetch its bag categories.
 */
package app.bag

import com.dalrarel.live.app.ui.bag.viewmodel.BagCategoryViewModel

class BagCategoryLoader(
    private val model: BagCategoryViewModel
) {

    suspend fun load() {
        model.fetchCategories()
    }
}
