/*
 * Splits the nullable result of a picture choice: onPictureSelected receives a present
 * PictureInfo, and onNoPicture runs when the result is null, once per call.
 */
package com.live.darling.design.dialog

import com.live.darling.data.file.data.PictureInfo

class PictureChosenHandler(
    private val onNoPicture: () -> Unit,
    private val onPictureSelected: (PictureInfo) -> Unit
) : (PictureInfo?) -> Unit {
    override fun invoke(picture: PictureInfo?) {
        if (picture != null) {
            onPictureSelected(picture)
        } else {
            onNoPicture()
        }
    }
}
