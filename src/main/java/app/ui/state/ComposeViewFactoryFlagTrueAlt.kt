/*
 * Maps a Context to a view by passing true and the errorState lambda to
 * UnpackEvent.createComposeView.
 */
package app.ui.state

import android.content.Context
import android.view.View

internal object ComposeViewFactoryFlagTrueAlt : (Context) -> View {
    override fun invoke(context: Context): View = UnpackEvent.createComposeView(context, true, ComposableSingletons.paddedErrorStateLambda)
}
