package app.room3

import androidx.compose.material.p3_2
import app.rtc.IRtcEngineManager

/**
 * An object implementing the function type, so it can be passed directly to lazy.
 */
object ResourceInitializer:  ()-> IRtcEngineManager? {
    override fun invoke(): IRtcEngineManager? {
        return p3_2.c
    }

}
