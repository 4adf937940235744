/*
 * Holds an RtcManager fetched lazily through ResourceInitializer when resource is first read.
 */
package app.room3

import app.rtc2.RtcManager
import ui.viewmodel.BaseViewModel

class ResourceHolder: BaseViewModel() {
    val resourceLazy = lazy(ResourceInitializer)
    val resource: RtcManager?
        get() = resourceLazy.value
    var loaded = false
}
