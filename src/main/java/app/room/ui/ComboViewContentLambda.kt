package app.room.ui

import androidx.compose.runtime.Composable
import com.dalrarel.feature.live.chat.ui.view.ComboView

/**
 * Content of [ComboView]: shows the combo countdown while the combo timestamp is positive.
 */
class ComboViewContentLambda(
    private val view: ComboView,
) {
    @Composable
    operator fun invoke() {
        // A timestamp of zero or below means no combo is running, so nothing is drawn.
        if (view.comboTimestamp.value > 0) {
            val count = view.comboCount.value
            showEmptyState(count, view.comboTimestamp, view.finishCallback)
        }
    }
}
