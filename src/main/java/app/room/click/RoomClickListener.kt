/*
 * One click listener is shared by several room screens, and kind selects both the action and what
 * target must be. Each branch casts target to match, so a mismatched pair throws
 * ClassCastException on click. Kinds 0 to 3 retry game loading, copy a user id, preview the room
 * announcement and close the recommend screen, and any other kind sends the selected gift from the
 * gift panel.
 */
package app.room.click

import android.os.Bundle
import android.view.View
import app.misc2.ClipboardHelper
import com.dalrarel.live.app.ui.room.fragment.RecommendFragment
import com.live.darling.R
import com.live.darling.data.model.revenue.GiftBatchType
import com.live.darling.data.model.revenue.GiftScene
import com.live.darling.data.model.revenue.GiftSpace
import com.live.darling.data.model.revenue.GiftStrategy
import com.live.darling.data.model.revenue.SendGiftReq
import gift.GiftPanelFragment
import gift.GiftSendCallback
import app.gift2.Analytics
import app.di.ServiceLocator
import app.room.ui4.RoomUserCardFragment
import app.room.ui4.TipFragment
import app.live.gift.RoomInfoFragment
import sudgame.LoadingRetryHolder
import sudgame.SudEngine
import tech.sud.logger.LogUtils
import tech.sud.mgp.logger.SudLogger

class RoomClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val holder = target as LoadingRetryHolder
                val source = holder.source
                LogUtils.file("ProxySudFSTAPPImpl", "onLoadingRetry")
                SudLogger.d(SudEngine.LOG_TAG, "onLoadingRetry")
                // The player is released and the engine reset before the same playUrl is replayed,
                // and then the retry view is hidden.
                val engine = source.engine
                engine.sudPlayer.release()
                engine.reset()
                engine.startPlay(engine.playUrl)
                holder.retryView.visibility = View.INVISIBLE
            }

            1 -> {
                val fragment = target as RoomUserCardFragment
                // Copies the viewed user's id as text, then shows a toast with a string resource.
                ClipboardHelper.copyToClipboard("copyUid", fragment.viewedUserId.toString())
                androidx.compose.material3.o0_2.showToast(fragment.getString(R.string.zz))
            }

            2 -> {
                val fragment = target as RoomInfoFragment
                // If any link in the view model chain is missing, the announcement is empty.
                val bundle = Bundle().apply {
                    putString(
                        "room_announcement",
                        fragment.roomViewModel?.roomDetail?.room_info?.intro ?: "")
                }
                // The dialog is shown with the fragment's child manager, so it is tied to this
                // fragment.
                TipFragment().apply { arguments = bundle }
                    .show(fragment.childFragmentManager, "RoomAnnouncementPreviewDialog")
            }

            3 -> {
                val fragment = target as RecommendFragment
                fragment.requireActivity().finish()
            }

            else -> {
                val fragment = target as GiftPanelFragment
                // A null enabled value counts as disabled.
                if (fragment.giftViewModel.isSendEnabled.value == true) {
                    fragment.sendViewModel
                    val giftVM = fragment.giftViewModel
                    val sceneInfo = fragment.sceneInfo
                    val giftInfo = giftVM.giftInfo.value
                    // This is null when the parent fragment, or the activity if there is no
                    // parent, does not implement GiftSendCallback.
                    val listener =
                        (fragment.parentFragment ?: fragment.requireActivity()) as? GiftSendCallback
                    if (giftInfo != null) {
                        // Gifts in the normal space are bought, and all others are taken from the
                        // bag.
                        val strategy = if (giftInfo.giftSpace == GiftSpace.NORMAL) {
                            GiftStrategy.GIFT_STRATEGY_PURCHASE_ONLY
                        } else {
                            GiftStrategy.GIFT_STRATEGY_BAG_ONLY
                        }
                        // The count defaults to 1. Recipients are sent only for single batches, so
                        // a null batch type gives a request with the single type but an empty
                        // recipient list, because null does not match single in the check.
                        val req = SendGiftReq(
                            giftInfo.id,
                            giftVM.count.value ?: 1,
                            sceneInfo.giftScene,
                            strategy,
                            giftVM.batchType.value ?: GiftBatchType.GIFT_BATCH_TYPE_SINGLE,
                            if (giftVM.batchType.value == GiftBatchType.GIFT_BATCH_TYPE_SINGLE) (giftVM.users.value?.map { it.uid }
                                ?: ArrayList()) else ArrayList(),
                            sceneInfo.roomId
                        )
                        req.tabName = giftInfo.tabName ?: ""
                        req.giftInfo = giftInfo
                        // The session id, referer and privilege go into the context only when
                        // present, and a blank referer is left out.
                        sceneInfo.callSid?.let { req.context.sid = it }
                        sceneInfo.referer.takeUnless { it.isNullOrBlank() }?.let { req.context.referer = it }
                        ServiceLocator.networkConfig.getPrivilege()?._originPbData?.base64()?.let {
                            req.context.privilege = it
                        }
                        // The flag is true only for room-scene gifts whose batch type is not
                        // customized cafe.
                        Analytics.sendGift(
                            req,
                            giftInfo.giftScene == GiftScene.GIFT_SCENE_ROOM
                                    && giftInfo.batch_type != GiftBatchType.GIFT_BATCH_TYPE_CUSTOMIZED_CAFE,
                            listener
                        )
                    }
                    // The panel closes even when no gift is selected.
                    fragment.dismissWithAnimation()
                } else if (fragment.giftViewModel.giftInfo.value != null) {
                    // When sending is disabled and a gift is selected, the gift store is refreshed
                    // unless that gift is store type.
                    val giftInfo = fragment.giftViewModel.giftInfo.value
                    if (giftInfo == null || !giftInfo.isStoreType()) {
                        Analytics.giftStore().refresh()
                    }
                }
            }
        }
    }
}
