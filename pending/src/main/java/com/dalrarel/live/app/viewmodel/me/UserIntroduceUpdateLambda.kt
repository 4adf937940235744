package com.dalrarel.live.app.viewmodel.me

import account2.UserInfo2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext
import network.RpcConfig
import rpc.BizUserInfo2
import app.proto.ContentServiceCalls
import rpc.UpdateUserInfoReq

// Sends the chosen language to the server, keeping the current introduction.
suspend fun userIntroduceUpdate(
    viewModel: LanguageSettingViewModel,
    event: LanguageEvent
) {
    // With no current user id, the function returns and sends nothing.
    val userInfo =
        app.di.ServiceLocator.currentUserId()?.toLong() ?: return
    val repository = viewModel.languageStore
    val request = UpdateUserInfoReq(
        bizUserInfo = BizUserInfo2(
            userInfo = UserInfo2(userId = userInfo),
            lang = (event as LanguageEvent.LanguageSelectedEvent).language.code,
            introduce = app.di.ServiceLocator.networkConfig.currentUserInfo()?.introduce.orEmpty()
        )
    )
    val response = ContentServiceCalls.updateUserInfo(repository.client, request, RpcConfig.timeout)
    // Collecting the response is what drives the call. The emitted values are discarded.
    withContext(Dispatchers.IO) {
        response.collect()
    }
}
