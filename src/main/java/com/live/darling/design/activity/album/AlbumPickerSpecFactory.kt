/*
 * Builds the picker request each time it is invoked, from the activity's current pickConfig.type,
 * so BOTH lets the user choose images and videos together.
 */
package com.live.darling.design.activity.album

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

import com.live.darling.data.file.data.PickMediaType

import kotlin.jvm.functions.Function0

class AlbumPickerSpecFactory(val activity: AlbumCompatActivity) :
    Function0<PickVisualMediaRequest> {
    override fun invoke(): PickVisualMediaRequest {
        // The when has no else branch, so a new PickMediaType value will not compile until it is
        // mapped here.
        val mediaType = when (activity.pickConfig.type) {
            PickMediaType.BOTH -> ActivityResultContracts.PickVisualMedia.ImageAndVideo
            PickMediaType.IMAGE -> ActivityResultContracts.PickVisualMedia.ImageOnly
            PickMediaType.VIDEO -> ActivityResultContracts.PickVisualMedia.VideoOnly
        }
        return PickVisualMediaRequest(mediaType)
    }
}
