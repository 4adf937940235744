package statlog

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import app.logging.Logger2

/** Version facts of the app for stat events; the stat log's own trace. */
object StatLog {
    @JvmStatic
    fun versionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    @JvmStatic
    fun versionCode(context: Context): String =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0)).toString()

    @JvmStatic
    fun log(message: String) = Logger2.instance.d("StatLog", message)
}
