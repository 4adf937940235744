/*
 * Turns a nullable media pick result into two callbacks: a non-null file info goes to onSelected,
 * and null runs onEmpty.
 */
package com.live.darling.design.dialog

import com.live.darling.data.file.data.GpPickMediaFileInfo

class MediaPickCallback(val onEmpty: () -> Unit, val onSelected: (GpPickMediaFileInfo) -> Unit): (GpPickMediaFileInfo?) -> Unit {
    override fun invoke(result: GpPickMediaFileInfo?) {
        if (result != null) {
            onSelected(result)
        } else {
            onEmpty()
        }
    }
}
