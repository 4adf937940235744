/*
 * Runs ConfigUpdateTask directly on encoded GetConfigRsp payloads and checks what
 * CallTimeoutConfig reads afterward. The manager is marked ready, given settings with the cloud
 * proto adapters, and installed as InitConfigManager.configManager before any update runs, so the
 * config reader resolves through this manager.
 */
package app.config3

import app.config.call.CallTimeoutConfig
import app.config.darling.call.CallConfigV2
import app.config.darling.cfg.CloudProtoAdapterMap
import app.global.InitConfigManager
import app.syviren.AppConfig
import app.syviren.GetConfigRsp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The cloud config's answers, as the config readers (here the video call's ring timeout) see them. */
@RunWith(RobolectricTestRunner::class)
class CloudConfigRulesTest {

    @Test
    fun anAnsweredConfigSetsTheCallTimeoutAndADeletedKeyBringsBackTheDefault() {
        val key = CallConfigV2::class.java.name
        val manager = ConfigManager().apply {
            ready = true
            settings = ConfigSettings(ConfigSettings.Builder().apply { url = "https://config.example/app"; protoAdapters = CloudProtoAdapterMap.get() })
        }
        InitConfigManager.configManager = manager
        // The config's key is the CallConfigV2 class name, and its payload is that message
        // encoded, pushed at version 2.
        val pushed = AppConfig(key = key, version = 2, pb = CallConfigV2(caller_timeout = 45).encodeByteString())
        ConfigUpdateTask(GetConfigRsp(configs = listOf(pushed)).encode(), manager, false).run()
        assertEquals(45, CallTimeoutConfig.callerTimeoutInSec)
        assertEquals(2L, manager.getValue(key).keyVersion)
        // Naming the key in delete_keys removes the stored value, after which the reader gives 100
        // again.
        ConfigUpdateTask(GetConfigRsp(delete_keys = listOf(key)).encode(), manager, false).run()
        assertEquals(100, CallTimeoutConfig.callerTimeoutInSec)
    }
}
