/*
 * Fetches the video setting and then the chat setting, storing a successful video result in
 * incomeSetting and a successful chat result in pendingIncomeSetting; a failed fetch leaves its
 * field unchanged.
 */
package app.user

import anchor.income.IncomeSettingRepository
import com.dalrarel.live.app.viewmodel.me.ChargeSettingViewModel
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.config.IncomeConfigType

suspend fun ChargeSettingViewModel.loadIncomeSettingsJob() {
    // The cast throws ClassCastException when settingRepository is not an IncomeSettingRepository.
    val settingRepository = settingRepository as IncomeSettingRepository

    settingRepository.fetchIncomeSetting(IncomeConfigType.VIDEO).let {
        if (it is SuccessResponseResult) {
            this@loadIncomeSettingsJob.incomeSetting = it.value
        }
    }

    settingRepository.fetchIncomeSetting(IncomeConfigType.CHAT).let {
        if (it is SuccessResponseResult) {
            this@loadIncomeSettingsJob.pendingIncomeSetting = it.value
        }
    }
}
