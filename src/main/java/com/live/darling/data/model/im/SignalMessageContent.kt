/*
 * Base for signal message contents: isSignal always returns true, and subclasses supply a string
 * payload.
 */
package com.live.darling.data.model.im

import com.live.darling.libs.im.core.model.IMMessageContent

abstract class SignalMessageContent : IMMessageContent {

    abstract val payloadData: String

    override fun isSignal(): Boolean {
        return true
    }
}
