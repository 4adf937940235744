/*
 * Turns a Context into a Compose-backed View that shows the fragment's relation title. A new title
 * renderer is made on each call.
 */
package app.relation

import android.content.Context
import android.view.View
import app.ui.state.UnpackEvent

class ContextContent(
    private val fragment: RelationSubFragment
) : Function1<Context, View> {

    override fun invoke(context: Context): View {
        val content = RelationTitleContent(fragment)
        return UnpackEvent.createComposeView(context, false) {
            content.invoke()
        }
    }
}
