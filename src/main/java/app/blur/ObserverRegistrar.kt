package app.blur

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect

/**
 * Tells the page listeners (ListenerRegistry) that the page [pageName] is shown, and once it
 * leaves the composition that it is gone, so its time on screen can be reported.
 */
@Composable
fun ObserverRegistrar(pageName: String, entry: Any?) {
    DisposableEffect(pageName, entry) {
        val message = FormattedMessage(pageName, arrayOf(entry))
        ListenerRegistry.listeners.forEach { (it as MessageListener).onDisappear(message) }
        onDispose { ListenerRegistry.listeners.forEach { (it as MessageListener).onAppear(message) } }
    }
}
