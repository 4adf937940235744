/*
 * Glide target that takes a downloaded zip file and shows its animation in a LottieAnimationView.
 * When the file is ready, it installs an image asset delegate built from this target and the file.
 * It then opens the first .json entry and hands it to Lottie's asynchronous parser with a result
 * listener. Both companion helpers skip directories and names that begin with "." or "/". Each
 * returns a stream whose close also closes the ZipFile.
 */
package app.lottie

import android.graphics.drawable.Drawable
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File
import java.io.FilterInputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

class LottieZipAssetLoader(
  val lottieView: LottieAnimationView,
  val assetName: String
) : CustomViewTarget<LottieAnimationView, File>(lottieView) {

  override fun onResourceCleared(placeholder: Drawable?) {
    // do nothing
  }

  override fun onLoadFailed(errorDrawable: Drawable?) {
    // do nothing
  }

  override fun onResourceReady(data: File, target: Transition<in File>?) {
    val file = data as File
    lottieView.setImageAssetDelegate(CallbackPair(this, file))
    try {
      // This is null when no entry ends in .json, and then nothing is parsed.
      val inputStream = openJsonZipEntry(file)
      if (inputStream != null) {
        // assetName serves as Lottie's cache key for the parsed composition.
        val result = LottieCompositionFactory.fromJsonInputStream(inputStream, assetName)
        result.addListener(CompositionResultCallback(this, inputStream))
      }
    } catch (e: Exception) {
      // Open or parse failures are only printed, and no listener is attached.
      e.printStackTrace()
    }
  }

  companion object {

    @JvmStatic
    @Throws(IOException::class)
    fun openNamedZipEntry(file: File, assetName: String): InputStream? {
      // The ZipFile stays open while the returned stream is in use, so the caller must close that
      // stream to release it.
      val zipFile = ZipFile(file)
      val zipEntries = zipFile.entries()
      var zipEntry: ZipEntry
      var zipEntryName: String
      var inputStream: InputStream? = null
      loop@ while (zipEntries.hasMoreElements()) {
        zipEntry = zipEntries.nextElement()
        zipEntryName = zipEntry.name
        when {
          zipEntry.isDirectory -> {
            continue@loop
          }
          zipEntryName.startsWith(".", false) -> {
            continue@loop
          }
          zipEntryName.startsWith("/", false) -> {
            continue@loop
          }
          // The match is exact and case-sensitive on the full entry path, and the first match in
          // entry order wins.
          assetName == zipEntry.name -> {
            inputStream = object : FilterInputStream(zipFile.getInputStream(zipEntry)) {
              override fun close() {
                try { super.close() } finally { zipFile.close() }
              }
            }
            break@loop
          }
        }
      }
      // With no match, no stream will close the zip, so it is closed here.
      if (inputStream == null) zipFile.close()
      return inputStream
    }

    @JvmStatic
    @Throws(IOException::class)
    fun openJsonZipEntry(file: File): InputStream? {
      val zipFile = ZipFile(file)
      val zipEntries = zipFile.entries()
      var zipEntry: ZipEntry
      var zipEntryName: String
      var inputStream: InputStream? = null
      loop@ while (zipEntries.hasMoreElements()) {
        zipEntry = zipEntries.nextElement()
        zipEntryName = zipEntry.name
        when {
          zipEntry.isDirectory -> {
            continue@loop
          }
          zipEntryName.startsWith(".", false) -> {
            continue@loop
          }
          zipEntryName.startsWith("/", false) -> {
            continue@loop
          }
          // Names with no dot are skipped before the substring below would fail. The extension
          // runs from the last dot, so "a/b.json" matches but "b.JSON" and "b.json.bak" do not.
          zipEntry.name.lastIndexOf(".") < 0 -> {
            continue@loop
          }
          ".json" != zipEntry.name.substring(zipEntry.name.lastIndexOf(".")) -> {
            continue@loop
          }
          else -> {
            inputStream = object : FilterInputStream(zipFile.getInputStream(zipEntry)) {
              override fun close() {
                try { super.close() } finally { zipFile.close() }
              }
            }
            break@loop
          }
        }
      }
      if (inputStream == null) zipFile.close()
      return inputStream
    }
  }
}
