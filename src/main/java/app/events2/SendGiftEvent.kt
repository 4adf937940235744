/*
 * Carries one gift send (gift, quantity, sender, receivers, scene and a GiftContext) as a
 * Serializable value. The plain constructor parameters are stored in init. Referer and privilege
 * are derived from the context there, once, so they do not follow later assignments to the var
 * context. Equality and hashing cover the same thirteen constructor-backed fields.
 * newSendGiftEvent rebuilds an event around a different receiver list.
 */
package app.events2

import com.live.darling.data.model.revenue.GiftAmountLevel
import com.live.darling.data.model.revenue.GiftBatchType
import com.live.darling.data.model.revenue.GiftContext
import com.live.darling.data.model.revenue.GiftInfo
import com.live.darling.data.model.revenue.GiftScene
import com.live.darling.data.model.revenue.GiftStrategy
import com.live.darling.data.model.user.CoreUserInfo
import com.live.darling.data.model.user.UserPrivilege
import app.user2.toUserPrivilege
import okio.ByteString.Companion.decodeBase64
import privilege.UsingPrivilege
import java.io.Serializable

class SendGiftEvent(
    val seqId: String = "",
    val giftInfo: GiftInfo? = null,
    val quantity: Int = 0,
    val sender: CoreUserInfo? = null,
    val receivers: List<CoreUserInfo> = emptyList(),
    val timeSent: Long = 0L,
    val strategy: GiftStrategy = GiftStrategy.GIFT_STRATEGY_NONE,
    batchType: GiftBatchType = GiftBatchType.GIFT_BATCH_TYPE_SINGLE,
    expand: Map<Int, String> = emptyMap(),
    context: GiftContext = GiftContext(),
    scene: GiftScene = GiftScene.GIFT_SCENE_NONE,
    roomId: String = "",
    val amountLevel: GiftAmountLevel? = null,
) : Serializable {
    /**
     * Assigned from the matching constructor parameter in init, as are the four properties below.
     */
    val batchType: GiftBatchType
    val expand: Map<Int, String>
    var context: GiftContext
    val scene: GiftScene
    val roomId: String
    /**
     * Empty string when the context has no referer.
     */
    val referer: String
    /**
     * Null when the context has no privilege string or that string is not valid base64.
     */
    val privilege: UserPrivilege?

    val comboId: String?
        get() = context.get(COMBO_ID)

    /**
     * Falls back to "1" whenever the context yields null for combo_num.
     */
    val comboNum: String
        get() = context.get(COMBO_NUM) ?: "1"

    fun isRoom(): Boolean {
        return scene === GiftScene.GIFT_SCENE_ROOM
    }

    fun isIm(): Boolean {
        return scene === GiftScene.GIFT_SCENE_IM
    }

    fun isVideoCall1v1(): Boolean {
        return scene === GiftScene.GIFT_SCENE_VIDEO_CALL_1V1
    }

    /**
     * Compares the thirteen constructor-backed fields. Referer and privilege are left out, but
     * they are derived from context, which is compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SendGiftEvent) return false

        if (seqId != other.seqId) return false
        if (giftInfo != other.giftInfo) return false
        if (quantity != other.quantity) return false
        if (sender != other.sender) return false
        if (receivers != other.receivers) return false
        if (timeSent != other.timeSent) return false
        if (strategy != other.strategy) return false
        if (batchType != other.batchType) return false
        if (expand != other.expand) return false
        if (context != other.context) return false
        if (scene != other.scene) return false
        if (roomId != other.roomId) return false
        if (amountLevel != other.amountLevel) return false

        return true
    }

    /**
     * Folds the same fields as equals with the usual multiply-by-31 step, counting a null as 0, so
     * events that are equal always hash alike.
     */
    override fun hashCode(): Int {
        var result = seqId.hashCode()
        result = 31 * result + (giftInfo?.hashCode() ?: 0)
        result = 31 * result + quantity
        result = 31 * result + (sender?.hashCode() ?: 0)
        result = 31 * result + receivers.hashCode()
        result = 31 * result + timeSent.hashCode()
        result = 31 * result + strategy.hashCode()
        result = 31 * result + batchType.hashCode()
        result = 31 * result + expand.hashCode()
        result = 31 * result + context.hashCode()
        result = 31 * result + scene.hashCode()
        result = 31 * result + roomId.hashCode()
        result = 31 * result + (amountLevel?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SendGiftEvent(seqId='$seqId', giftInfo=$giftInfo, quantity=$quantity, sender=$sender, receivers=$receivers, " +
                "timeSent=$timeSent, strategy=$strategy, batchType=$batchType, expand=$expand, context=$context, scene=$scene, roomId='$roomId')"
    }

    companion object {
        private const val COMBO_ID = "combo_id"
        private const val COMBO_NUM = "combo_num"

        // Copies the event with another list of receivers.
        fun newSendGiftEvent(p: SendGiftEvent?, receiver: ArrayList<CoreUserInfo>): SendGiftEvent {
            // p must not be null, since p!! throws NullPointerException otherwise. expand and
            // context are passed on as the same instances, so the copy shares them with p and
            // derives its referer and privilege again from that context.
            return SendGiftEvent(
                p!!.seqId, p.giftInfo, p.quantity, p.sender, receiver,
                p.timeSent, p.strategy, p.batchType, p.expand, p.context, p.scene, p.roomId, p.amountLevel,
            )
        }
    }

    init {
        this.batchType = batchType
        this.expand = expand
        this.context = context
        this.scene = scene
        this.roomId = roomId
        // Reads the context parameter, not the property, so this line does not depend on the
        // assignment above.
        referer = context.referer ?: ""

        // The privilege travels as a base64-encoded proto message.
        val plain = this.context.privilege
        // Okio's decodeBase64 returns null for invalid input, which leaves privilege null.
        // Otherwise the bytes are parsed as a UsingPrivilege message and converted with
        // toUserPrivilege.
        privilege = plain?.decodeBase64()?.let { b -> UsingPrivilege.ADAPTER.decode(b).toUserPrivilege() }
    }
}
