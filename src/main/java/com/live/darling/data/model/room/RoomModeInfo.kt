/*
 * Holds a room mode's display, background, layout and play values. The nameI18n and iconI18n maps
 * sit beside the plain name and icon, and every field has a default.
 */
package com.live.darling.data.model.room

/**
 * As a data class it compares by value and offers copy for changing single fields.
 */
data class RoomModeInfo(
    val roomModePublishId: Long = 0,

    // 名字
    val name: String = "",
    val nameI18n: Map<String, String> = emptyMap(),

    // 图标
    val icon: String = "",
    val iconI18n: Map<String, String> = emptyMap(),

    // 房间背景图
    val roomBgImgUrl: String = "",
    // 房间背景图类型：RoomBgImgType
    val roomBgImgType: String = "",

    // 播放模式链接
    val playUrl: String = "",

    /**
     * 房间模式code：RoomModeCode-枚举类型
     * 标识是啥模式，比如5V5、2V2、单挑等
     */
    val roomModeCode: String = "",

    /**
     * 房间布局code：RoomLayoutCode-枚举类型
     * 布局用来区分麦位布局相关逻辑
     */
    val roomLayoutCode: String = "",

    /**
     * 玩法类型编码
     * 当前模式下支持的玩法code, 逗号分隔
     */
    val playCode: String = "",
)
