package permission

import android.content.pm.ApplicationInfo
import androidx.compose.material3.o0_2

/** The build's debug state, server environment and version code, read from the app's own package. */
object PermissionState {

    /** True in a debuggable build; App hands it to the init steps as their debug flag. */
    @JvmStatic
    fun check(): Boolean = o0_2.i.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    @JvmStatic
    fun isDebugEnabled(): Boolean = check()

    /** A debug build talks to the test environment. */
    @JvmStatic
    fun isTestEnv(): Boolean = check()

    /** Plain http and ws when the run names its own server (system property darling.server). */
    @JvmStatic
    fun noSslNetwork(): Boolean = System.getProperty("darling.server") != null

    fun getCode(): Long = o0_2.i.packageManager.getPackageInfo(o0_2.i.packageName, 0).longVersionCode
}
