package com.live.darling.libs.event.model.call

/** How a video call ended or stands, as the app's call events carry it (the wire VideoCallType in the app's names). */
enum class VideoCallType {
    VIDEO_CALL_TYPE_NONE,
    VIDEO_CALL_TYPE_CALL_START,
    VIDEO_CALL_TYPE_CALL_TIMEOUT,
    VIDEO_CALL_TYPE_CALL_CANCEL,
    VIDEO_CALL_TYPE_CALL_HANGUP,
    VIDEO_CALL_TYPE_CALLED_REJECT,
    VIDEO_CALL_TYPE_CALLED_BUSY,
    VIDEO_CALL_TYPE_CALLED_TIMEOUT,
    VIDEO_CALL_TYPE_CALLED_HANGUP,
    VIDEO_CALL_TYPE_CALL_NO_ENOUGH_COIN,
    VIDEO_CALL_TYPE_CALLED_NO_ENOUGH_COIN,
    VIDEO_CALL_TYPE_CALL_NET_ERR,
    VIDEO_CALL_TYPE_CALLED_NET_ERR
}
