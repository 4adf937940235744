package app.net

import com.live.darling.libs.scommon.Gender

/** The signed-in user as the transport's public parameters read it (UserContextProvider). */
interface UserContext {
    /** the access token (UserContextProvider answers the token under this name) */
    fun getDeviceId(): String?
    fun getLanguageCode(): String?
    fun onSessionStart()
    fun onSessionEnd()
    fun onPageEnter()
    fun onPageExit()
    fun getGender(): Gender?
}
