/*
 * Hands out an install id, which is a random UUID made on the first successful call and kept in an
 * in-memory field for later calls. It returns null instead whenever CrashShield already reports
 * this class or generation throws, and in the throwing case it reports that crash first.
 */
package app.device2

import android.hardware.SensorManager
import app.crash.CrashShield
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 设备标识
 */
object DeviceIdentifier {

    private val helper = AnimRenderer()

    private val firstLaunch = AtomicBoolean(true)

    private val active = AtomicBoolean(false)

    /**
     * 安装 Id
     */
    private var installId: String? = null

    @Volatile
    private var initialized = false

    /**
     * 传感器管理
     */
    private var sensorManager: SensorManager? = null

    var sensorListener: AppGlobals? = null

    @JvmStatic
    fun getInstallId(): String? {
        // Callers must handle null, since it comes back both here and from the catch below.
        if (CrashShield.isReported(DeviceIdentifier::class.java)) {
            return null
        }

        return try {
            // Only the first call that gets past the shield creates a UUID, and later calls reuse
            // the same string.
            if (installId == null) {
                // 获取安装 Id
                installId = UUID.randomUUID().toString()
            }
            installId as String
        } catch (t: Throwable) {
            CrashShield.reportCrash(
                DeviceIdentifier::class.java,
                t
            )
            null
        }
    }
}
