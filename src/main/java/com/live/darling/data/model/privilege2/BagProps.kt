package com.live.darling.data.model.privilege2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 道具背包信息
 */
@Parcelize
data class BagProps(
    /** 道具背包ID */
    val id: Long,
    /** 拥有者类型；枚举 */
    val targetType: TargetType,
    /** 拥有者ID */
    val targetId: Long,
    /** 道具资源ID */
    val resourceId: Long,
    /** 道具剩余数量 */
    val remainNum: Long,
    /** 大装扮ID;枚举 */
    val categoryId: CategoryId,
    /** 小装扮ID;枚举 */
    val subCategoryId: CategoryId,
    /** 道具资源ID对应的渲染资源 */
    val resource: BagResource<*>?,
    /** 该道具使用状态 */
    var usingStatus: BagUsingStatus,
    /** 使用位置 */
    val usingPos: Long,
    /** 道具剩余期限 */
    val period: BagRemainPeriod?
) : Parcelable {

    /**
     * 根据key，获取Asset的名称
     * @return 未找到对应资源时为null
     */
    fun getAssetName(assetKey: String): String? =
        when (val asset = resource?.getAsset(assetKey)) {
            is HeadWear.Asset -> asset.name
            is Vehicle.Asset -> asset.name
            is Bubble.Asset -> asset.name
            is RoomBackground.Asset -> asset.name
            is MicAperture.Asset -> asset.name
            is UserHomeAnimation.Asset -> asset.name
            is MiniCardBackground.Asset -> asset.name
            is EnterRoomBanner.Asset -> asset.name
            is RoomListBackground.Asset -> asset.name
            else -> null
        }
}
