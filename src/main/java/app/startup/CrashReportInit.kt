/*
 * Sets up Bugly crash reporting keyed to the device ID from ActivationProvider, then keeps Bugly's
 * user ID in step with the account. Initialization picks the test or release app ID by isDebug. It
 * then sets the device model, device ID, user ID and an app version built from the package info.
 * Later, a fetched user replaces the user ID with the uid, and a logout puts the device ID back.
 */
package app.startup

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import app.symbols.ActivationProvider
import app.logging.AppLogger
import app.di.ServiceLocator
import com.tencent.bugly.crashreport.CrashReport
import java.util.Locale

object CrashReportInit {
    /**
     * Throws IllegalStateException if no ActivationProvider is registered, before Bugly is
     * touched.
     */
    @JvmStatic
    fun initCrashReport(
        context: Context,
        isDebug: Boolean,
        uploadProcess: Boolean,
    ) {
        // get did
        val activationProvider = app.locator.ServiceLocator.get(ActivationProvider::class.java)
            ?: throw IllegalStateException("Need impl ${ActivationProvider::class.java.name} interface")
        val did = activationProvider.getDid()
        val strategy = CrashReport.UserStrategy(context).apply {
            // uploadProcess is passed straight to the strategy, while ANR trace catching is
            // switched on unconditionally.
            setUploadProcess(uploadProcess)
            setEnableCatchAnrTrace(true)
            setDeviceID(activationProvider.getDid())
        }
        AppLogger.instance.log("CrashReport", "did $did")
        CrashReport.initCrashReport(
            context,
            if (isDebug) "YOUR_BUGLY_TEST_APP_ID" else "YOUR_BUGLY_APP_ID",
            false,
            strategy
        )

        CrashReport.setDeviceModel(context, Build.MODEL.trim())

        CrashReport.setDeviceId(context, did)
        // Until a user is fetched, the user ID is the device ID, the same value the logout
        // callback restores.
        CrashReport.setUserId(context, did)

        val packageInfo = try {
            androidx.compose.material3.o0_2.i.packageManager
                .getPackageInfo(androidx.compose.material3.o0_2.i.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            // A missing package yields an empty version name and a version code of -1.
            null
        }
        val versionName = packageInfo?.versionName ?: ""
        // longVersionCode exists from API 28; older releases fall back to the int versionCode.
        val versionCode = if (Build.VERSION.SDK_INT >= 28) {
            val info = try {
                androidx.compose.material3.o0_2.i.packageManager
                    .getPackageInfo(androidx.compose.material3.o0_2.i.packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
            info?.longVersionCode ?: -1L
        } else {
            val info = try {
                androidx.compose.material3.o0_2.i.packageManager
                    .getPackageInfo(androidx.compose.material3.o0_2.i.packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
            info?.versionCode?.toLong() ?: -1L
        }
        // Appends the last three digits of the version code, zero-padded: name 2.4 with code 10237
        // gives 2.4.237, code 5 gives 2.4.005, and the -1 fallback formats as -01.
        CrashReport.setAppVersion(
            context,
            "$versionName.${
                String.format(
                    Locale.ENGLISH,
                    "%03d",
                    versionCode % 1000
                )
            }"
        )

        ServiceLocator.preferredConfig.fetchUserInfo(null, true) {
            // The uid replaces the device ID as user ID once user info arrives.
            CrashReport.setUserId(context, it.uid.toString())
        }
        ServiceLocator.preferredConfig.awaitLogout(null) {
            CrashReport.setUserId(context, did)
        }
    }
}
