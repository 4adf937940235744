package com.dalrarel.feature.live.chat.viewmodel.game

import androidx.compose.material3.A3
import androidx.compose.material3.o0_2
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.libs.raynet.base.publish.Priority
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import network.DefaultRequestConfig
import app.proto.GetSudGameConfigReq

suspend fun GameViewModel.fetchGameConfig(gameId: String) {
    val flow =
        repository.service.requestGameConfig(
            GetSudGameConfigReq(gameId, 2),
            DefaultRequestConfig,
            null,
            null,
            Priority.MIDDLE,
            ""
        )
    // Only the first response is taken, awaited on the IO dispatcher.
    val rsp = withContext(Dispatchers.IO) { flow.first() }
    // Non-success results emit no state, so observers get nothing on failure.
    when (rsp) {
        is SuccessResponseResult -> {
            val value = rsp.value
            emitState(GameEvent.GetGameConfigResult(value))
        }

        else -> {

        }
    }
    // Runs for every result, success or not.
    rsp.A3()
}
