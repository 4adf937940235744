/*
 * A function object that returns RtcEngineHolder.manager, possibly null, whenever it is invoked.
 */
package app.room3

import app.rtc.RtcEngineHolder
import app.rtc2.RtcManager

object ResourceInitializer:  ()-> RtcManager? {
    override fun invoke(): RtcManager? {
        return RtcEngineHolder.manager
    }

}
