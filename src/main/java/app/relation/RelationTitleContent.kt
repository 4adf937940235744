/*
 * Composable that maps the fragment's page type to a title string resource and passes that id to
 * errorState.
 */
package app.relation

import androidx.compose.runtime.Composable
import app.ui.state.errorState
import com.live.darling.R
import com.live.darling.design.model.RelationPageType

class RelationTitleContent(
    private val fragment: RelationSubFragment
) {

    @Composable
    operator fun invoke() {
        // The when has no else, so adding a RelationPageType value will not compile until it is
        // mapped here.
        val textRes = when (fragment.pageType) {
            RelationPageType.Visitors -> R.string.bu
            RelationPageType.Following -> R.string.br
            RelationPageType.Fans -> R.string.ws
            RelationPageType.Friends -> R.string.bv
        }
        errorState(textRes)
    }
}
