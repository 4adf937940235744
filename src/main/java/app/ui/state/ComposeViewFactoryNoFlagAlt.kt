/*
 * Maps a Context to a view by passing false and the MessageText lambda to
 * UnpackEvent.createComposeView.
 */
package app.ui.state

import android.content.Context
import android.view.View

internal object ComposeViewFactoryNoFlagAlt : (Context) -> View {
    override fun invoke(context: Context): View =
        UnpackEvent.createComposeView(context, false, ComposableSingletons.errorMessageLambda)
}
