package app.bag

import com.dalrarel.live.app.ui.bag.viewmodel.BagPropsViewModel

class BagCategoryCollector(
    private val model: BagPropsViewModel
) {

    suspend fun collect() {
        // The props already held come first, followed by the freshly loaded page.
        model.loadPropsPage(model.category!!, model.page) {
            model.props + it
        }

    }

}
