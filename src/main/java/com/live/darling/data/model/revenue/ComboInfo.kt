/*
 * Describes a gift combo send and groups sends into one combo through its own equals and hashCode.
 */
package com.live.darling.data.model.revenue

import java.util.UUID

// 礼物连击信息
data class ComboInfo(
    val giftId: Long,
    val quantity: Int,
    val roomId: String,
    val receiverUids: List<Long>,
    val batchType: GiftBatchType,
    var sendTime: Long,
    var comboTimes: Long = 1,     // 连击次数
    var isReturn: Boolean = true,
    var uuid: String = UUID.randomUUID().toString(),
    var comboIntervalSecs: Int? = null  // 连击间隔（秒）
) {
    /**
     * Sends match when gift, quantity, room and batch type agree and the receiver lists have the
     * same size, with each of this list's ids found in the other; sendTime, comboTimes, uuid and
     * the other fields are ignored.
     */
    override fun equals(other: Any?): Boolean {
        // 判断是否属于同一组连击
        return other != null && other is ComboInfo && this.giftId == other.giftId &&
                this.quantity == other.quantity && this.roomId == other.roomId &&  this.batchType == other.batchType &&
                this.receiverUids.size == other.receiverUids.size && this.receiverUids.all { other.receiverUids.contains(it) }
    }

    override fun hashCode(): Int {
        var result = giftId.hashCode()
        result = 31 * result + quantity
        result = 31 * result + roomId.hashCode()
        result = 31 * result + batchType.hashCode()
        // Only the receiver count is hashed, so [1,2] and [2,1] hash alike, as equals requires.
        result = 31 * result + receiverUids.size
        return result
    }

    override fun toString(): String {
        return "ComboInfo(giftId=$giftId, quantity=$quantity, roomId=$roomId, receiverUids=$receiverUids, batchType=$batchType, sendTime=$sendTime, comboTimes=$comboTimes, isReturn=$isReturn, uuid=$uuid, comboIntervalSecs=$comboIntervalSecs)"
    }
}
