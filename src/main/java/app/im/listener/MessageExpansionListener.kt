package app.im.listener

import com.live.darling.libs.im.core.model.IMMessage

/** Told when a message's expansion was updated or removed. */
interface MessageExpansionListener {
    fun onExpansionChanged(message: IMMessage)
}
