package app.blur

import android.view.View
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.MutableSharedFlow

class CarouselState(
        val key: Long,
        val items: List<Any>,
        val view: View,
) {
    val events = MutableSharedFlow<Int>()
    val isPlaying = mutableStateOf(false)
    val isDragging = mutableStateOf(false)
    val isFlinging = mutableStateOf(false)
    val isLoaded = mutableStateOf(false)
    var pendingUpdate: Boolean = false

    // Steps one index back, wrapping around the ends when there is more than one item
    fun wrapIndex(index: Int): Int =
        if (items.size <= 1) index else (index - 1).let {
            if (it < 0) it + items.size else if (it >= items.size) it - items.size else it
        }
}
