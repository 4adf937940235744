/*
 * States the game view model emits to the UI: load result and progress, the game code (null when
 * loading failed), and the fetched game config.
 */
package com.dalrarel.feature.live.chat.viewmodel.game

import app.base2.BaseViewState
import com.live.darling.data.model.game.GetSudGameConfigRsp

sealed class GameEvent : BaseViewState() {
    /**
     * 游戏载入状态
     */
    data class GameLoadResult(val suc: Boolean) : GameEvent()

    /**
     * 游戏载入进度
     */
    data class SetGameLoadProgress(val progress: Int) : GameEvent()

    /**
     * 获取游戏 Code 结果
     */
    data class GetGameCode(val code: String?) : GameEvent()

    data class GetGameConfigResult(val rsp: GetSudGameConfigRsp) : GameEvent()
}
