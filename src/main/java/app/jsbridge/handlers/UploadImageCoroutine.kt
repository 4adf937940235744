/*
 * Bridges the callback-based image picker to a Flow, so UploadAlbumImageHandler can suspend on the
 * first uploaded url. Each url the picker reports is pushed into the callbackFlow's channel.
 */
package app.jsbridge.handlers

import com.live.darling.data.file.data.ImagePickConfig
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class UploadImageCoroutine(
    private val handler: UploadAlbumImageHandler,
    private val scene: String,
    private val config: ImagePickConfig,
) {
    fun flow(): Flow<String> = callbackFlow {
        handler.getCallback().pickImage(
            scene,
            config,
            TrySendReference(this)
        )
        // Keeps the producer open until the collector cancels, as first() does after one value;
        // nothing needs releasing at close.
        awaitClose(UnitResultLambda())
    }

    private class UnitResultLambda() : () -> Unit {
        override fun invoke() {
            // Nothing to release when the flow closes
        }
    }

    private class TrySendReference(
        private val producer: ProducerScope<String>,
    ) : (String) -> Unit {
        override fun invoke(r: String) {
            // trySend does not suspend or throw; a url delivered after the flow is closed is
            // dropped.
            producer.trySend(r)
        }

    }
}
