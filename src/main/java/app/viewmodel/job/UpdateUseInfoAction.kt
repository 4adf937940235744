/*
 * UI state carrying an updated BizUserInfo.
 */
package app.viewmodel.job

import com.live.darling.data.model.user.BizUserInfo

public data class UpdateUseInfoAction(
val user: BizUserInfo
) : UiState()
