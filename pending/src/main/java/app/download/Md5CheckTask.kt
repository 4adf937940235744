/*
 * Compares the expected md5 with a value taken from the file, ignoring case, then posts the file,
 * both values and the result to the UI thread.
 */
package app.download

import android.text.TextUtils
import java.io.File
import kotlin.jvm.internal.f0_2
import tech.sud.mgp.base.ThreadUtils

class Md5CheckTask(
    val file: File,
    val md5: String?,
    callback: Md5CheckHandler,
) : Runnable {

    val callback: Md5CheckCallback = callback

    override fun run() {
        val fileMd5 = f0_2.e(file)
        // A null or empty expected md5 always passes.
        val checkResult = if (TextUtils.isEmpty(md5)) {
            true
        } else {
            md5.equals(fileMd5, ignoreCase = true)
        }
        ThreadUtils.postUITask(Md5ResultTask(callback, file, md5, checkResult, fileMd5))
    }
}
