/*
 * Pushes a fixed finish callback onto the host box's event flow, queuing one pulse.
 */
package cytetra

import kotlinx.coroutines.CoroutineScope

class EmojiEventCollector(private val host: AnimatedEmojiBox, private val onFinished: () -> Unit) {
  suspend fun collect(scope: CoroutineScope) {
    host.eventChannel.emit(onFinished)
  }
}
