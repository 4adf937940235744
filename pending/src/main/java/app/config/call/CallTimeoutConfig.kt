package app.config.call

import app.config.darling.call.CallConfigV2
import common.configRegistry
import configsource.ConfigSource

object CallTimeoutConfig {

    /**
     * Lookup is keyed by the fully qualified class name.
     */
    private val source = ConfigSource {
        // The cast throws if the registry resolves to null or to any type other than CallConfigV2.
        configRegistry.lookup(CallConfigV2::class.java.name).resolve(null) as CallConfigV2
    }

    val callerTimeoutInSec by ValueResolver(
        source = source,
        default = 100,
        defaultRequirement = CallConfigV2::caller_timeout
    )

    val calleeTimeoutInSec by ValueResolver(
        source = source,
        default = 20,
        defaultRequirement = CallConfigV2::callee_timeout
    )

    val newUserShowChargeDelayTimeInSec by ValueResolver(
        source = source,
        default = 3,
        defaultRequirement = CallConfigV2::new_user_show_charge_time
    )

    /**
     * 主动接听推荐刷新次数
     * 默认刷新1次，不需要刷新填0，需要刷新N次填N
     */
    val recommendRefreshTimes by ValueResolver(
        source = source,
        default = 1,
        defaultRequirement = CallConfigV2::recommend_anchor_refresh_times
    )

}
