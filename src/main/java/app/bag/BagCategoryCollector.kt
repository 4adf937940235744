package app.bag

import com.dalrarel.live.app.ui.bag.viewmodel.BagPropsViewModel

class BagCategoryCollector(
    private val model: BagPropsViewModel
) {

    suspend fun collect() {
        // The freshly loaded page comes first, followed by the props already held.
        model.loadPropsPage(model.category!!, model.page) {
            it + model.props
        }

    }

}
