/*
 * Exposes call timing settings read from the stored CallConfigV2, each with its own default. One
 * shared supplier feeds every property. Each ValueResolver is given that supplier, a default value
 * and the CallConfigV2 field to read. For example, the caller timeout defaults to 100 seconds and
 * the callee timeout to 20.
 */
package app.config.call

import app.config.darling.call.CallConfigV2
import app.global.InitConfigManager
import supplier.ValueSupplier

object CallTimeoutConfig {

    private val source = ValueSupplier {
        // No stored config gives null, and each value below then falls back to its default.
        InitConfigManager.configManager.getValue(CallConfigV2::class.java.name).valueOr(null) as CallConfigV2?
    }

    val callerTimeoutInSec by ValueResolver(
        source,
        100,
        CallConfigV2::caller_timeout
    )

    val calleeTimeoutInSec by ValueResolver(
        source,
        20,
        CallConfigV2::callee_timeout
    )

    val newUserShowChargeDelayTimeInSec by ValueResolver(
        source,
        3,
        CallConfigV2::new_user_show_charge_time
    )

    /**
     * 主动接听推荐刷新次数
     * 默认刷新1次，不需要刷新填0，需要刷新N次填N
     */
    val recommendRefreshTimes by ValueResolver(
        source,
        1,
        CallConfigV2::recommend_anchor_refresh_times
    )

}
