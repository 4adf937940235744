package com.dalrarel.basic.ui.util

import androidx.compose.material3.o0_2
import com.bumptech.glide.request.FutureTarget
import db.DownloadTarget
import app.imageloader.TranscodeRequestBuilder
import java.io.File

object GlideDownloadUtil {

    enum class DownloadType {
        TYPE_SPECIAL_EFFECT;

        companion object
    }


    /**
     * Returns the Glide FutureTarget so the caller can cancel the request. result receives the
     * target and the downloaded file.
     */
    fun downloadFile(url: String, type: DownloadType, result: (target: DownloadTarget, file: File) -> Unit): FutureTarget<File> {
        val request = (com.bumptech.glide.Glide.with(o0_2.i).`as`(File::class.java) as TranscodeRequestBuilder<File>)
            .apply(com.bumptech.glide.k_2.l)
            .load(url)
            .i0(true)
        // This when returns a value, so every DownloadType must have its own branch.
        return when (type) {
            DownloadType.TYPE_SPECIAL_EFFECT -> {
                request.d0(1)
                    .F(FileRequestListener(result))
                    .submit()
            }

        }
    }
}
