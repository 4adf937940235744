/*
 * Provides a view that hosts Compose content but creates no composition on window attach until
 * `setContent` has been called. The content lambda lives in snapshot state, so replacing it
 * recomposes the existing composition.
 */
package com.dalrarel.basic.ui.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

open class XComposeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, ) : AbstractComposeView(context, attrs, defStyleAttr) {

    init {
        // Disposes the composition when the view tree's lifecycle owner is destroyed, not when the
        // view detaches, so detach and reattach keep it alive.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }
    /**
     * Stays false until `setContent` runs, so attaching an empty view builds no composition. The
     * private setter keeps outside code from changing it.
     */
    public final override var shouldCreateCompositionOnAttachedToWindow: Boolean = false
        private set

    private var contentState: (@Composable () -> Unit)? by mutableStateOf(null)

    @Composable
    final override fun Content() {
        contentState?.invoke()
    }

    /**
     * Reports the runtime class name, so subclasses report their own name.
     */
    override fun getAccessibilityClassName(): CharSequence = javaClass.name
    fun setContent(content: @Composable () -> Unit) {
        shouldCreateCompositionOnAttachedToWindow = true
        contentState = content
        // When the view is already attached, the attach callback has passed, so the composition
        // must be created here instead.
        if (isAttachedToWindow) createComposition()
    }
}
