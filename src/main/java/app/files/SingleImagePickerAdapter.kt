/*
 * Adapts the album launcher to a one-argument callback that ignores its argument and just invokes
 * the launcher.
 */
package app.files

import com.live.darling.design.activity.album.AlbumPickerSpecFactory

class SingleImagePickerAdapter(
    private val launcher: AlbumPickerSpecFactory
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        launcher.invoke()
    }
}
