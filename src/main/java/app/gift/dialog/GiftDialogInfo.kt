/*
 * Carries what a gift dialog needs: the room, the scene, the recipients and the current gift
 * selection. The var fields can change after creation, while the room id, scene, call sid, referer
 * and button text stay fixed.
 */
package app.gift.dialog

import com.live.darling.data.model.revenue.GiftInfo
import com.live.darling.data.model.revenue.GiftScene
import com.live.darling.data.model.revenue.UserInfo
import java.io.Serializable
import java.util.ArrayList

/**
 * For Java serialization to work, GiftScene, UserInfo and GiftInfo must also be serializable.
 */
data class GiftDialogInfo(
    val roomId: String = "",
    val giftScene: GiftScene,
    var receiveUsers: ArrayList<UserInfo> = ArrayList(),
    var roomOwnerInfo: UserInfo? = null,
    var receiver: UserInfo? = null,
    var selectedGift: GiftInfo? = null,
    var selectedGiftNum: Int = 1,
    var needBreak: Boolean = false,
    var showUserBar: Boolean = true,
    val callSid: String? = null,
    val referer: String = "",
    val btnText: String? = null,
) : Serializable {

}
