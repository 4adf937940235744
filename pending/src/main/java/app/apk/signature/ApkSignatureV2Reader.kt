/*
 * Reads a text value stored in the signing block of the app's own installed APK and feeds it to
 * the attribution logic as a referrer. The value is kept in ReferrerConfig prefs, so a saved copy
 * is replayed when the object is constructed. initialize opens the APK, finds the signing block
 * and takes the entry for one ID. It decodes that entry as UTF-8, saves and logs it, passes it to
 * onReferrer and then notifies the listener.
 */
package app.apk.signature

import android.content.Context
import androidx.appcompat.widget.l1_2
import app.advertising.ReferrerConfig
import app.attribution.AbstractAttribution
import app.attribution.JsonAttribution
import app.model.info.ChatItemInfo
import app.render.AnimRenderer
import app.locator.ServiceLocator
import app.signing.ApkSigningBlockUtil
import app.symbols.ApplicationContextHolder
import app.logging.Logger2
import com.meituan.android.walle.SignatureNotFoundException
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.io.UnsupportedEncodingException
import java.nio.ByteBuffer
import java.nio.channels.FileChannel

class ApkSignatureV2Reader : AbstractAttribution(), AnimRenderer {
  var extraInfo: String? = null

  init {
    // Runs at construction, so any previously saved value reaches onReferrer before initialize is
    // called; a missing or blank value is skipped.
    val oldInfo = ReferrerConfig.prefs.getString("key_v2_intact_info", "")
    if (!oldInfo.isNullOrBlank()) {
      onReferrer(oldInfo)
    }
  }

  override fun createAttribution(reffer: String): ChatItemInfo {
    return JsonAttribution(reffer)
  }

  /**
   * Both lookups run on first access and fail with an error if ServiceLocator has no
   * implementation registered.
   */
  private val walleLogger: Logger2 by lazy {
    ServiceLocator.get(Logger2::class.java)
      ?: error(l1_2.c(Logger2::class.java, StringBuilder("Need impl "), " interface"))
  }
  private val appContext: Context by lazy {
    val provider = ServiceLocator.get(ApplicationContextHolder::class.java)
      ?: error(l1_2.c(ApplicationContextHolder::class.java, StringBuilder("Need impl "), " interface"))
    provider.applicationContext
  }

  override fun initialize() {
    // Any throwable while reading the source path counts as no path, so initialize returns
    // quietly.
    val sourceDir: String? = try {
      appContext.applicationInfo?.sourceDir
    } catch (e: Throwable) {
      null
    }
    if (sourceDir.isNullOrBlank()) return
    val file = File(sourceDir)
    if (!file.exists()) return

    var fd: RandomAccessFile? = null
    var channel: FileChannel? = null
    var map: Map<Int, ByteBuffer>? = null
    try {
      fd = RandomAccessFile(file, "r")
      channel = fd.channel
      // Only the first element of the pair from findApkSigningBlock is used; a missing signature
      // or an I/O error leaves map null and skips everything below.
      map = ApkSigningBlockUtil.findIdValues(ApkSigningBlockUtil.findApkSigningBlock(channel).first)
    } catch (e: SignatureNotFoundException) {
    } catch (e: IOException) {
    } finally {
      // Each close has its own catch, so a failure closing the channel still lets the file be
      // closed.
      try {
        channel?.close()
      } catch (e: IOException) {
      }
      try {
        fd?.close()
      } catch (e: IOException) {
      }
    }

    // ID of the signing block entry that carries the extra info
    val extra: ByteBuffer? = map?.get(1903654775)
    var range: ByteArray? = null
    if (extra != null) {
      val bytes: ByteArray = extra.array()
      val offset: Int = extra.arrayOffset()
      // Adds arrayOffset to position and limit so only the buffer's visible window is copied; for
      // example, offset 8, position 0 and limit 5 copy backing bytes 8 to 12.
      range = bytes.copyOfRange(extra.position() + offset, extra.limit() + offset)
    }
    var extraInfo: String? = null
    if (range != null) {
      try {
        extraInfo = String(range, charset("UTF-8"))
      } catch (e: UnsupportedEncodingException) {
        e.printStackTrace()
      }
    }
    // An absent, undecodable or empty value stops here and leaves any value already replayed from
    // prefs in place.
    if (extraInfo.isNullOrEmpty()) return
    this.extraInfo = extraInfo
    ReferrerConfig.prefs.putString("key_v2_intact_info", extraInfo)
    walleLogger.d("WalleImpl", "Save V2 extraInfo = ${extraInfo}")
    // The new value is saved and passed to onReferrer before the listener is told.
    onReferrer(extraInfo)
    listener?.onAttribution(attribution)
  }

  override fun render() {
    throw NullPointerException()
  }
}
