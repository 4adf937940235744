/*
 * Toggles whether the props carried by a Wear action are in use.
 */
package app.bag

import com.dalrarel.live.app.ui.bag.viewmodel.BagPropsViewModel

class WearPropsLoader(
    private val model: BagPropsViewModel,
    private val action: BagAction

) {

    suspend fun load() {
        // Any action other than Wear fails this cast.
        val props = (action as BagAction.Wear).props
        model.toggleUsing(props)
    }
}
