/*
 * Disposable effect body that writes whether the host's view is attached into host.isDragging,
 * registers an AttachListener on that view, and returns an AttachDisposable holding the same host
 * and listener.
 */
package app.blur

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class AttachObserver(
    private val host: CarouselState
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(
        scope: DisposableEffectScope
    ): DisposableEffectResult {
        val listener = AttachListener(host)
        run {
            val view = host.view
            val flag = view.isAttachedToWindow
            host.isDragging.value = flag
            view.addOnAttachStateChangeListener(listener)
        }
        return AttachDisposable(host, listener)
    }
}
