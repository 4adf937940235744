/*
 * States of a web upload: started, succeeded with the source file and its url, or failed.
 */
package com.dalrarel.live.app.web

import app.common.MediaSource
import app.base2.BaseViewState

sealed class UploadEvent : BaseViewState() {
    object UploadStarted : UploadEvent()
    data class UploadImgSuccess(val file: MediaSource, val url: String) : UploadEvent()
    object UploadFailed : UploadEvent()
}
