/*
 * Sends an income gear update for the user in config and turns the raw response into a result on
 * the IO dispatcher. On success it emits IncomeLoaded with the config type and the update
 * response; a failure emits nothing.
 */
package app.user

import anchor.income.IncomeSettingRepository
import anchor.income.UpdateIncomeSettingFlow
import com.live.darling.data.model.config.UpdateAnchorIncomeRsp
import app.proto.UpdateIncomeGearConfReq
import com.live.darling.libs.scommon.RPCReason
import com.dalrarel.live.app.viewmodel.me.ChargeSettingViewModel
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.libs.raynet.base.publish.Priority
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChargeSettingViewModel.saveIncomeSettingJob(config: IncomeConfigUpdate) {
    val userId = config.userId
    val settingRepository = settingRepository as IncomeSettingRepository
    // Only the user id goes into the request; configType is used only to label the emitted state.
    val req = UpdateIncomeGearConfReq(userId)
    val responseOrNull = settingRepository.client.updateIncomeGearConf(
        req,
        RPCReason.RPC_REASON_NONE.value,
        null,
        null,
        Priority.MIDDLE,
        ""
    )

    val result = withContext(Dispatchers.IO) {
        UpdateIncomeSettingFlow(
            responseOrNull
        ).run()
    }
    // The value is cast to UpdateAnchorIncomeRsp, so any other value type would throw.
    if (result is SuccessResponseResult<*>) {
        emitState(
            IncomeState.IncomeLoaded(
                config.configType,
                result.value as UpdateAnchorIncomeRsp
            )
        )
    }
}
