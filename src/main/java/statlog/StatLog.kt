package statlog

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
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

    /** The thread a provider's insert waits on until the stat log upload is ready (StatisticsInsertTask). */
    @JvmField
    val handler = Handler(HandlerThread("StatLog").apply { start() }.looper)

    @JvmStatic
    fun log(message: String) = Logger2.instance.d("StatLog", message)
}
