/*
 * Compose-backed Android view that shows a gift sheet for an ask-gift event. Callers set the
 * observable event and click handler, and changing either one recomposes Content. The composition
 * is created on attach and disposed on detach.
 */
package com.dalrarel.live.call.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.live.darling.data.model.revenue.GiftInfo
import app.events2.AskGiftEvent
import app.floating.GiftSheet

class PublicMsgItemAskGiftView(context: Context, attrs: AttributeSet?) : AbstractComposeView(context, attrs, 0) {
    override val shouldCreateCompositionOnAttachedToWindow: Boolean = true
    val event: MutableState<AskGiftEvent?> = mutableStateOf(null)
    var onSendClick: MutableState<((GiftInfo?, Int) -> Unit)?> = mutableStateOf(null)

    init {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
    }

    @Composable
    override fun Content() {
        // Nothing renders until event is set, so a null event leaves the view empty.
        val currentEvent = event.value
        if (currentEvent != null) {
            // Without a click handler the item still renders, with a no-op callback
            GiftSheet(currentEvent, onSendClick.value ?: { _, _ -> })
        }
    }

    /**
     * Returns a fixed class name string for accessibility services.
     */
    override fun getAccessibilityClassName(): CharSequence {
        return "com.dalrarel.live.call.ui.view.PublicMsgItemAskGiftView"
    }
}
