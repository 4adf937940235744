package app.user

import anchor.income.IncomeSettingRepository
import anchor.income.UpdateIncomeSettingFlow
import app.proto.UpdateIncomeGearConfReq
import app.url.IoScope
import com.dalrarel.live.app.viewmodel.me.ChargeSettingViewModel
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.libs.raynet.base.publish.Priority
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChargeSettingViewModel.saveIncomeSettingJob(config: IncomeConfigUpdate) {
    val userId = config.userId
    val settingRepository = settingRepository as IncomeSettingRepository
    val req = UpdateIncomeGearConfReq(userId, 2)
    val responseOrNull = settingRepository.client.request(
        data = req,
        options = IoScope,
        usingNetFlow = null,
        usingETag = null,
        priority = Priority.MIDDLE,
        networkTag = ""
    )

    // UpdateIncomeSettingFlow runs on Dispatchers.IO over the raw response, and its result decides
    // what is emitted.
    val result = withContext(
        Dispatchers.IO,
        UpdateIncomeSettingFlow(
            incomesettingService = responseOrNull,
            repo = null
        )
    )
    // Only success emits IncomeLoaded, tagged with the caller's configType; a failure emits no
    // state.
    if (result is SuccessResponseResult) {
        emitState(
            IncomeState.IncomeLoaded(
                configType = config.configType,
                value = result.value
            )
        )
    }
}
