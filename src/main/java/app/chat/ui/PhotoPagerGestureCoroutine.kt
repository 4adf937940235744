/*
 * Sets up tap detection on a pointer input scope and forwards each tap to PhotoPageChange,
 * together with the shared size state, pager and coroutine scope.
 */
package app.chat.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope

class PhotoPagerGestureCoroutine(
    private val sizeState: MutableState<IntSize>,
    private val pagerState: PagerState,
    private val coroutineScope: CoroutineScope
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(inputScope: PointerInputScope) {
        // detectTapGestures suspends while it listens, so this block keeps handling taps until its
        // coroutine is cancelled.
        inputScope.detectTapGestures(
            onTap = PhotoPageChange(sizeState, pagerState, coroutineScope)
        )
    }
}
