package com.dalrarel.feature.live.chat.viewmodel.game

import app.base2.ViewEvent
import com.live.darling.data.model.game.GameBehavior

/**
 * Action: 游戏相关操作
 */
sealed class GameAction : ViewEvent() {

    /**
     * 游戏载入状态
     */
    data class SetGameLoadResult(val suc: Boolean) : GameAction()

    /**
     * 游戏载入进度
     */
    data class SetGameLoadProgress(val progress: Int) : GameAction()

    /**
     * 获取游戏 Code
     */
    object LoadGame : GameAction()

    /**
     * 静音背景
     */
    data class MuteGameBg(val mute: Boolean) : GameAction()

    /**
     * 静音音效
     */
    data class MuteGameEffects(val mute: Boolean) : GameAction()

    /**
     * 用户操作游戏
     */
    data class OperateGame(
        val behavior: GameBehavior,
        val gameId: String,
        val canBeViewer: Boolean
    ) : GameAction()
}
