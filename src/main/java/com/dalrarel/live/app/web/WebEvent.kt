/*
 * One-shot view events: replacing a scene's media, or signaling a scene by its name.
 */
package com.dalrarel.live.app.web

import app.common.MediaSource
import app.base2.ViewEvent

sealed class WebEvent : ViewEvent() {
    data class UpdateMedia(val scene: String, val info: MediaSource) : WebEvent()
    class SceneEvent(val scene: String) : WebEvent()
}
