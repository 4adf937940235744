/*
 * Holds platform version checks. isAtLeastTiramisu returns true on API 33 or newer. On API 32 it
 * also returns true for a preview build whose codename is at or past Tiramisu. Loading the object
 * queries several extension versions through one shared reader.
 */
package app.sdk

import android.os.Build
import android.os.ext.SdkExtensions
import java.util.Locale

object VersionUtil {
    init {
        // Reads the SDK extension versions on API 30 and later
        val sdkInt = Build.VERSION.SDK_INT
        val reader = ExtensionVersionReader.instance
        if (sdkInt >= 30) {
            reader.extensionVersion(30)
        }
        if (sdkInt >= 30) {
            reader.extensionVersion(31)
        }
        if (sdkInt >= 30) {
            reader.extensionVersion(33)
        }
        if (sdkInt >= 30) {
            reader.extensionVersion(1000000)
        }
    }

    @androidx.annotation.ChecksSdkIntAtLeast(api = 33, codename = "Tiramisu")
    @JvmStatic
    fun isAtLeastTiramisu(): Boolean {
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 33) {
            return true
        }
        if (sdkInt >= 32) {
            // Preview builds report a codename instead of "REL"
            val codename = Build.VERSION.CODENAME
            // Codenames are compared as upper-case strings, so on API 32 a preview codename of
            // TIRAMISU, or one sorting after it, passes, while a release build reporting REL never
            // does.
            val isPreview = "REL" != codename &&
                codename.uppercase(Locale.ROOT) >= "Tiramisu".uppercase(Locale.ROOT)
            if (isPreview) {
                return true
            }
        }
        return false
    }

    class ExtensionVersionReader {
        fun extensionVersion(i: Int): Int {
            // SdkExtensions exists only from API 30, which is why every call in the init block is
            // guarded by that level.
            return SdkExtensions.getExtensionVersion(i)
        }

        companion object {
            val instance = ExtensionVersionReader()
        }
    }
}
