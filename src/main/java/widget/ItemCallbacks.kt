package widget

import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** Runs [onStart] when the item enters the composition (it is shown in its list) and [onEnd] when it leaves. */
fun Modifier.itemCallbacks(onStart: () -> Unit, onEnd: () -> Unit): Modifier = composed {
    DisposableEffect(Unit) {
        onStart()
        onDispose { onEnd() }
    }
    this
}
