package app.bag3

import android.content.Context
import app.ui.state.ComposeViewFactory

/**
 * Stateless factory: every context gets a new view built from the placeholder content, with
 * parentDisposalStrategy off.
 */
object ContextContentFactory : (Context) -> Any {
    override fun invoke(
        context: Context
    ): Any = ComposeViewFactory.create(
        context = context,
        parentDisposalStrategy = false,
        content = BagPlaceholderContent.BAG_PLACEHOLDER_CONTENT
    )
}
