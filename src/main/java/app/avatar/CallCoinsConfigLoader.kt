/*
 * Collects a flow of call-coin configuration responses and copies each non-null one's income
 * values, next-update times and update gap into the given charge settings activity.
 */
package app.avatar

import com.dalrarel.live.app.ui.me.ChargeSettingActivity
import com.live.darling.data.model.config.GetCallCoinsConfigResp
import kotlinx.coroutines.flow.Flow

private object CallCoinsConfigLoader {
    suspend fun load(flow: Flow<GetCallCoinsConfigResp?>, activity: ChargeSettingActivity) {
        // collect suspends until the flow completes, so each later emission overwrites the fields
        // set by the one before, and null emissions leave them unchanged.
        flow.collect { config ->
            config?.let {
                activity.videoIncome = it.videoIncomeCoins
                activity.chatIncome = it.messageIncomeCoins
                activity.videoExpireTime = it.nextUpdateIncomeTime
                activity.chatExpireTime = it.msgNextUpdateIncomeTime
                activity.ratio = it.nextUpdateGap
            }
        }
    }
}
