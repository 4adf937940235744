/*
 * Passes a picked picture to the fragment's handlePickedFile; the pick type is ignored.
 */
package app.web

import com.dalrarel.live.app.web.WebFragment2
import com.live.darling.data.file.data.PictureInfo
import com.live.darling.design.dialog.ImagePickDialog

class PicturePickHandler(
    private val viewModel: WebFragment2
) : (ImagePickDialog.PickType?, PictureInfo?) -> Unit {
    override fun invoke(p1: ImagePickDialog.PickType?, p2: PictureInfo?) {
        // The picture info must be non-null here.
        viewModel.handlePickedFile(p2!!)
    }
}
