/*
 * Calls onPictureSelected with the PictureInfo when one was chosen, or onNoPicture when the result
 * is null, the same branching as PictureChosenHandler.
 */
package com.live.darling.design.dialog

import com.live.darling.data.file.data.PictureInfo

class PictureChosenOrElseHandler(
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
