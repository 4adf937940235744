/*
 * Turns calls on an InputProcessor into Guava ListenableFutures. Each implemented method starts a
 * coroutine with async on Dispatchers.Default, calls the matching processor method inside it, and
 * passes the resulting Deferred to FutureAdapters.toListenableFuture. The abstract class declares
 * resolveUri and fetchCount, and the Impl adds handleInputEvent.
 */
package app.input

import android.net.Uri
import android.view.InputEvent
import com.google.common.util.concurrent.ListenableFuture
import futures.FutureAdapters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import processing.InputCommand
import processing.InputProcessor
import processing.InputRequest
import processing.InputState

abstract class InputUriHandler {
    abstract fun resolveUri(inputUri: Uri): ListenableFuture<Unit>

    abstract fun fetchCount(): ListenableFuture<Int>

    class InputUriHandlerImpl(
        processor: InputProcessor.Impl
    ) : InputUriHandler() {
        // Typed as InputProcessor even though the constructor requires InputProcessor.Impl.
        // @JvmField exposes it to Java as a plain field.
        @JvmField
        val processor: InputProcessor = processor

        // Each call builds a new CoroutineScope with no parent job, so the work is not tied to the
        // caller's lifecycle and the method returns at once.
        override fun resolveUri(inputUri: Uri): ListenableFuture<Unit> =
            FutureAdapters.toListenableFuture(
                CoroutineScope(Dispatchers.Default).async { processor.resolveUri(inputUri) }
            )

        override fun fetchCount(): ListenableFuture<Int> =
            FutureAdapters.toListenableFuture(
                CoroutineScope(Dispatchers.Default).async {
                    processor.fetchCount()
                }
            )

        fun applyCommand(command: InputCommand): ListenableFuture<Unit> {
            throw NullPointerException()
        }

        // Not in the abstract contract, so callers need the Impl type. It forwards both the Uri
        // and the event in one processor call.
        fun handleInputEvent(inputUri: Uri, event: InputEvent): ListenableFuture<Unit> =
            FutureAdapters.toListenableFuture(
                CoroutineScope(Dispatchers.Default).async { processor.handleInputEvent(inputUri, event) }
            )

        fun applyRequest(request: InputRequest): ListenableFuture<Unit> {
            throw NullPointerException()
        }

        fun applyState(state: InputState): ListenableFuture<Unit> {
            throw NullPointerException()
        }
    }
}
