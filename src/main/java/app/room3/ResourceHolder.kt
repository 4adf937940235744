package app.room3

import app.rtc2.RtcEngine2
import ui.viewmodel.BaseViewModel

class ResourceHolder: BaseViewModel() {
    /**
     * Built on first read of resource and then cached, including a null result.
     */
    val resourceLazy = lazy(ResourceInitializer)
    val resource: RtcEngine2?
        get() = resourceLazy.value
    var loaded = false
}
