/*
 * Semantics block that sets the stored ConstraintLayout Measurer as the node's designInfoProvider,
 * so it can be reached through the semantics tree.
 */
package app.relation

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class ScaffoldContent(
    private val navigator: Measurer
) : Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(scaffoldState: SemanticsPropertyReceiver) {
        scaffoldState.designInfoProvider = navigator
    }
}
