package app.search

import android.content.Context
import android.view.View
import state.ComposeViewFactory

/**
 * A singleton that builds a fresh empty-state view for each context it is given.
 */
internal object SearchEmptyViewFactory : (Context) -> View {
    override fun invoke(context: Context): View {
        return ComposeViewFactory.create(
            context = context,
            hasState = false,
            content = emptyContent
        )
    }
}
