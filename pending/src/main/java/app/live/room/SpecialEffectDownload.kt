/*
 * Starts a special-effect file download and keeps the returned target in the controller's pending
 * collection until the completion callback removes it, with every access locked on that
 * collection.
 */
package app.live.room

import com.dalrarel.basic.ui.util.GlideDownloadUtil
import db.Target
import java.io.File

class SpecialEffectDownload(private val effectUrl:String,private val downloadHolder:VehiclePairController) {

    suspend operator fun invoke(){
        GlideDownloadUtil.downloadFile(
            effectUrl,
            GlideDownloadUtil.DownloadType.TYPE_SPECIAL_EFFECT
        ) { target: Target<*>, _: File ->
            synchronized(downloadHolder.pending) {
                downloadHolder.pending.remove(target)
            }
        }.let {
            synchronized(downloadHolder.pending) {
                downloadHolder.pending.add(it)
            }
        }
    }
}
