/*
 * Builds the search list's empty-results view as a ComposeView hosting emptyContent, via
 * UnpackEvent.createComposeView.
 */
package app.search

import android.content.Context
import android.view.View
import app.ui.state.UnpackEvent

internal object SearchEmptyViewFactory : (Context) -> View {
    override fun invoke(context: Context): View {
        return UnpackEvent.createComposeView(context, false, emptyContent)
    }
}
