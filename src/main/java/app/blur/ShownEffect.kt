package app.blur

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class ShownEffect(
    private val host: CarouselState
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Set on entry; the returned DismissCallback holds the same host.
        host.isFlinging.value = true
        return DismissCallback(scope, host)
    }
}
