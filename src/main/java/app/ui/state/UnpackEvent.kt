package app.ui.state

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import com.dalrarel.basic.ui.compose.XComposeView

/** The list state views (loading, no-more, error) of the ComposeViewFactory objects. */
internal object UnpackEvent {
    /**
     * A compose view showing [content]; [fillParent] (the error panels) makes it as tall as its
     * parent, otherwise (loading, message) it wraps its content.
     */
    fun createComposeView(context: Context, fillParent: Boolean, content: @Composable () -> Unit): View =
        XComposeView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                if (fillParent) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setContent(content)
        }
}
