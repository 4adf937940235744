/*
 * Lists the stages of a game session, from joining and readying to quitting, kicking and game
 * over, and decodes an integer value into one of them.
 */
package com.live.darling.data.model.game

/**
 * The declaration order is the wire mapping, because fromValue matches on ordinal.
 */
enum class GameBehavior {

    /**
     * 无定义
     */
    GAMEBEHAVIOR_NONE,

    /**
     * 登入房间(进入排队)
     */
    GAMEBEHAVIOR_JOIN,

    /**
     * 用户准备
     */
    GAMEBEHAVIOR_READY,

    /**
     * 取消准备
     */
    GAMEBEHAVIOR_CANCEL_READY,

    /**
     * 所有用户准备完成
     */
    GAMEBEHAVIOR_ALL_READY,

    /**
     * 进入中退出房间
     */
    GAMEBEHAVIOR_QUIT,

    /**
     * 支付入场费
     */
    GAMEBEHAVIOR_ADMISSION_FEE,

    /**
     * 用户开始
     */
    GAMEBEHAVIOR_START,

    /**
     * 游戏中退出房间
     */
    GAMEBEHAVIOR_USER_QUIT,

    /**
     * 一局游戏结束
     */
    GAMEBEHAVIOR_GAME_OVER,

    /**
     * 用户被房主踢出
     */
    GAMEBEHAVIOR_USER_KICK,

    /**
     * 游戏局设置
     */
    GAMEBEHAVIOR_GAME_SETTING;

    companion object {

        /**
         * Matches the value against each constant's ordinal, so 2 gives GAMEBEHAVIOR_READY, and a
         * negative value or any value from 12 up gives GAMEBEHAVIOR_NONE. Inserting or reordering
         * constants changes what every integer decodes to.
         */
        fun fromValue(value: Int) =
            GameBehavior.values().firstOrNull { it.ordinal == value } ?: GAMEBEHAVIOR_NONE
    }
}
