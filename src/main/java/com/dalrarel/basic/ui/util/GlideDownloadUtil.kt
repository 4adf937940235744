/*
 * Builds a Glide download-only request for a URL, configures it according to the DownloadType and
 * submits it. It returns the FutureTarget so callers can wait on it or cancel it, and wraps the
 * optional result callback in a FileRequestListener.
 */
package com.dalrarel.basic.ui.util

import androidx.compose.material3.o0_2
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.target.Target
import app.imageloader.TranscodeRequestBuilder
import java.io.File

object GlideDownloadUtil {

    enum class DownloadType {
        TYPE_SPECIAL_EFFECT;

        companion object
    }


    fun downloadFile(url: String, type: DownloadType, result: ((target: Target<File>, file: File) -> Unit)?): FutureTarget<File> {
        val request = (com.bumptech.glide.Glide.with(o0_2.i).downloadOnly() as TranscodeRequestBuilder<File>)
            .load(url)
            .skipCache(true)
        // The when is used as an expression, so it needs a branch for every DownloadType constant;
        // a new constant will not compile until it gets a branch here.
        return when (type) {
            DownloadType.TYPE_SPECIAL_EFFECT -> {
                request.withSignatureId(1)
                    .addListener(FileRequestListener(result))
                    .submit()
            }

        }
    }
}
