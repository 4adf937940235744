package app.search

import android.content.Context
import android.view.View
import state.ComposeViewFactory

/**
 * A singleton that builds a fresh error-state view for each context it is given.
 */
internal object SearchErrorViewFactory : (Context) -> View {
    override fun invoke(context: Context): View {
        return ComposeViewFactory.create(
            context = context,
            hasState = false,
            content = errorContent
        )
    }

}
