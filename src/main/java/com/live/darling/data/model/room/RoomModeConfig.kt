/*
 * Holds one room mode's configuration as read-only values. Each field defaults to zero, false or
 * an empty string, so any field can be left out when an instance is built.
 */
package com.live.darling.data.model.room

/**
 * This is a plain class rather than a data class, so instances compare by reference and have no
 * copy function.
 */
class RoomModeConfig(
    val roomModePublishId: Long = 0,
    val roomModeConfigId: Long = 0,
    /**
     * 名称
     */
    val name: String = "",
    /**
     * 图标
     */
    val icon: String = "",
    /**
     * 默认选择
     */
    val defaultSelected: Boolean = false,
    /**
     * 房间背景图
     */
    val roomBgImgUrl: String = "",
    /**
     * 房间背景图类型：RoomBgImgType
     */
    val roomBgImgType: String = "",
    /**
     * 播放模式链接
     */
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
    val playCode: String = ""
)
