package app.bag3

import android.content.Context
import android.view.View
import app.ui.state.UnpackEvent

/**
 * Stateless factory: every context gets a new view built from the placeholder content, wrapping
 * its content.
 */
object ContextContentFactory : (Context) -> View {
    override fun invoke(
        context: Context
    ): View = UnpackEvent.createComposeView(
        context = context,
        fillParent = false,
        content = BagPlaceholderContent.BAG_PLACEHOLDER_CONTENT
    )
}
