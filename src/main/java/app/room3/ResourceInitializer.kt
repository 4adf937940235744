package app.room3

import app.rtc.RtcEngineHolder
import app.rtc2.RtcEngine2

/**
 * An object implementing the function type, so it can be passed directly to lazy.
 */
object ResourceInitializer:  ()-> RtcEngine2? {
    override fun invoke(): RtcEngine2? {
        return RtcEngineHolder.manager
    }

}
