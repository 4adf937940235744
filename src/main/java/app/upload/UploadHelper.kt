package app.upload

import android.content.Context
import android.provider.Settings

/** The monitor library's upload helpers: the device id its reports carry. */
object UploadHelper {
    @JvmStatic
    fun deviceId(context: Context): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}
