/*
 * Describes one gift: its catalog data comes from the constructor, and mutable fields hold its
 * state on screen (selection, quantity, scene, tab and stack count). isMeetCondition checks the
 * gift's limit against a player's VIP or aristocracy level to decide whether the gift may be
 * shown. writeToParcel writes the constructor fields in a fixed order, putting an int flag before
 * each nullable nested object and writing enums by name; the Creator reads them back in exactly
 * that order. The mutable fields are not written, so a parceled copy comes back with their
 * defaults.
 */
package com.live.darling.data.model.revenue

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable
import java.util.ArrayList

data class GiftInfo(
    val id: Long=0,//礼物 ID
    val version: Long=0,//礼物版本
    val type: GiftType=GiftType.GIFT_TYPE_NONE,//礼物类型
    val tags: List<GiftTag> = emptyList(),//礼物标签集合
    val name: GiftName? = null,//礼物名称集合
    val price: GiftPrice? = null,//礼物价值集合
    val assets: GiftAssets? = null,//礼物资产集合
    val banner: GiftBanner? = null,//礼物 Banner 集合
    val limit: GiftLimit? = null,//礼物条件限制
    val batch_type: GiftBatchType=GiftBatchType.GIFT_BATCH_TYPE_SINGLE,//礼物数量类型
    val duration: GiftDuration? = null,//礼物时长
    val jump: GiftJump? = null,//事件跳转
    val level: GiftLevel = GiftLevel.GIFT_LEVEL_LOW, //礼物级别
): Serializable,Parcelable{
    /**
     * These are declared in the class body, so data class equals, hashCode and copy ignore them.
     */
    var selected = false  //选中状态
    var giftQuantity = 0  //礼物数量
    var giftScene = GiftScene.GIFT_SCENE_NONE  //对应的礼物界面
    var tabName: String? = null   //Tab名称
    var giftSpace: GiftSpace? = null  //堆栈礼物数量


    /**
     * 是否满足礼物展示的限制条件
     * @param vipLevel Int 玩家VIP等级
     * @param richLevel Int 玩家贵族等级
     * @return Boolean
     */
    fun isMeetCondition(vipLevel:Int, richLevel:Int):Boolean{
        // A gift with no limit, or with a limit of another type, always qualifies. For example, a
        // VIP limit of level 3 passes for vipLevel 3 and fails for vipLevel 2.
        when (limit?.type) {
            GiftLimitType.GIFT_LIMIT_TYPE_VIP -> {
                return vipLevel>=(limit?.level ?: 0)
            }

            GiftLimitType.GIFT_LIMIT_TYPE_ARISTOCRACY -> {
                return richLevel>=(limit?.level ?: 0)
            }

            else -> {return true}
        }

    }

    /**
     * 是否是商店礼物类型
     * @return Boolean
     */
    fun isStoreType() = type == GiftType.GIFT_TYPE_STORE

    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeLong(id)
        p0.writeLong(version)
        p0.writeString(type?.name)
        // The tag count is written first so that the reader knows how many tags to rebuild.
        p0.writeInt(tags.size)
        tags.forEach { it.writeToParcel(p0,p1) }
        // A flag of 0 marks null, and a flag of 1 is followed by the nested object's own data; the
        // Creator checks each flag the same way.
        if (name == null){
            p0.writeInt(0)
        }else {
            p0.writeInt(1)
            name.writeToParcel(p0,p1)
        }
        if (price == null){
            p0.writeInt(0)
        }else {
            p0.writeInt(1)
            price.writeToParcel(p0,p1)
        }
        if (assets == null){
            p0.writeInt(0)
        }else {
            p0.writeInt(1)
            assets.writeToParcel(p0,p1)
        }
        if (banner == null){
            p0.writeInt(0)
        }else {
            p0.writeInt(1)
            banner.writeToParcel(p0,p1)
        }
        if (limit == null){
            p0.writeInt(0)
        }else {
            p0.writeInt(1)
            limit.writeToParcel(p0,p1)
        }
        p0.writeString(batch_type?.name)
        if (duration == null){
            p0.writeInt(0)
        }else {
            p0.writeInt(1)
            duration.writeToParcel(p0,p1)
        }
        if (jump == null){
            p0.writeInt(0)
        }else {
            p0.writeInt(1)
            jump.writeToParcel(p0,p1)
        }
        p0.writeString(level?.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator: Parcelable.Creator<GiftInfo>{
        override fun createFromParcel(p0: Parcel): GiftInfo {
            // Kotlin evaluates these arguments left to right, so their order must match the write
            // order. valueOf throws if a stored name is not a constant of its enum.
            return GiftInfo(p0.readLong(),p0.readLong(),
                GiftType.valueOf(p0.readString()!!),
                ArrayList<GiftTag>().apply {
                    val n = p0.readInt()
                    repeat(n){
                        add(GiftTag.CREATOR.createFromParcel(p0))
                    }
                },
                if (p0.readInt() == 0) null else GiftName.CREATOR.createFromParcel(p0),
                if (p0.readInt() == 0) null else GiftPrice.CREATOR.createFromParcel(p0),
                if (p0.readInt() == 0) null else GiftAssets.CREATOR.createFromParcel(p0),
                if (p0.readInt() == 0) null else GiftBanner.CREATOR.createFromParcel(p0),
                if (p0.readInt() == 0) null else GiftLimit.CREATOR.createFromParcel(p0),
                GiftBatchType.valueOf(p0.readString()!!),
                if (p0.readInt() == 0) null else GiftDuration.CREATOR.createFromParcel(p0),
                if (p0.readInt() == 0) null else GiftJump.CREATOR.createFromParcel(p0),
                GiftLevel.valueOf(p0.readString()!!))
        }

        override fun newArray(p0: Int): Array<GiftInfo?> {
            return arrayOfNulls(p0)
        }
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<GiftInfo>  = Creator()
    }
}
