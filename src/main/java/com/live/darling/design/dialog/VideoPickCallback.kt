/*
 * Splits a nullable video pick result: a non-null VideoInfo goes to onSelected, and null runs
 * onEmpty.
 */
package com.live.darling.design.dialog

import com.live.darling.data.file.data.VideoInfo

class VideoPickCallback(val onEmpty: () -> Unit, val onSelected: (VideoInfo) -> Unit): (VideoInfo?) -> Unit {
    override fun invoke(result: VideoInfo?) {
        if (result != null) {
            onSelected(result)
        } else {
            onEmpty()
        }
    }
}
