/*
 * Builds an UpdateUserInfoReq for the current user id, carrying the selected language code and the
 * cached introduction. It sends the request through ContentService and then drains the response
 * flow on the IO dispatcher.
 */
package com.dalrarel.live.app.viewmodel.me

import account2.UserInfo2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext
import com.live.darling.libs.scommon.RPCReason
import app.proto.BizUserInfo2
import app.proto.ContentService
import app.proto.UpdateUserInfoReq

// Sends the chosen language to the server, keeping the current introduction.
suspend fun userIntroduceUpdate(
    viewModel: LanguageSettingViewModel,
    event: LanguageEvent
) {
    val userInfo =
        app.di.ServiceLocator.getCurrentUserId() ?: return
    val repository = viewModel.userRepo
    val request = UpdateUserInfoReq(
        user_info = BizUserInfo2(
            user_info = UserInfo2(userInfo),
            language = (event as LanguageEvent.LanguageSelectedEvent).language.code,
            intro = app.di.ServiceLocator.networkConfig.getUserInfoCopy()?.introduce.orEmpty()
        )
    )
    val response = ContentService.ContentServiceCalls.fetchTagDefault(repository.content, request, RPCReason.RPC_REASON_NONE.value)
    // collect() with no action consumes every value and suspends until the flow completes.
    withContext(Dispatchers.IO) {
        response.collect()
    }
}
