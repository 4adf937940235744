package platform

/** The OS facts of the network params (NetworkInfoManager's "pf" / "osex"): HarmonyOS and its version. */
object AppLogger {
    @JvmStatic
    fun isHarmonyOs(): Boolean = try {
        val buildEx = Class.forName("com.huawei.system.BuildEx")
        "harmony".equals(buildEx.getMethod("getOsBrand").invoke(buildEx)?.toString(), ignoreCase = true)
    } catch (e: Throwable) {
        false
    }

    @JvmStatic
    fun getOsExVersion(): String = try {
        Class.forName("android.os.SystemProperties").getMethod("get", String::class.java)
            .invoke(null, "hw_sc.build.platform.version")?.toString().orEmpty()
    } catch (e: Throwable) {
        ""
    }
}
