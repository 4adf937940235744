/*
 * Maps a Context to a view by passing false and the 30-dp loading animation lambda to
 * createComposeView.
 */
package app.ui.state

import android.content.Context
import android.view.View

internal object ComposeViewFactoryNoFlag : (Context) -> View {
    override fun invoke(context: Context): View = UnpackEvent.createComposeView(context, false, ComposableSingletons.loadingAnimationLambda)
}
