/*
 * Opens the in-room gift dialog in one of two ways: for the whole room, with the other seated
 * users as possible receivers, or for one tapped user. handleEvent casts each event to a
 * fragment-state intent and launches the matching suspend method in a coroutine. Both methods read
 * the current session's room info again on every call and stop silently if the room detail or room
 * info is missing. They then look up the owner through userRepo and pass everything to
 * Analytics.showGiftDialog as a GiftDialogInfo.
 */
package com.dalrarel.feature.live.chat.viewmodel

import androidx.fragment.app.FragmentManager

import com.live.darling.data.model.revenue.GiftScene
import com.live.darling.data.model.revenue.UserInfo
import com.live.darling.data.model.room.RoomUserInfo
import com.live.darling.data.model.user.BizUserInfo

import app.base2.BaseViewModel
import app.base2.BaseViewState
import app.base2.ViewEvent
import app.di.ServiceLocator
import app.gift.dialog.GiftDialogInfo
import app.gift2.Analytics
import app.viewmodel.ViewModelHost
import app.live.room.FragmentState as GiftPanelIntent
import app.live.room.FragmentState.NoFragmentState as ShowGiftPanelOwnerEvent
import app.live.room.FragmentState.UserInfoFragmentState as ShowGiftPanelUserEvent
import app.room.RoomManager
import app.user2.UserRepo

import kotlin.coroutines.EmptyCoroutineContext

/**
 * 礼物面板视图模型
 * 处理房主和普通用户礼物面板的显示逻辑
 */
class GiftPanelViewModel(
    val userRepo: UserRepo,
) : BaseViewModel<ViewEvent, BaseViewState>() {
    
    private val roomProvider by lazy {
        (RoomManager.instance.currentSession as? ViewModelHost)?.roomInfoViewModel
    }
    
    private val seatProvider by lazy {
        (RoomManager.instance.currentSession as? ViewModelHost)?.seatListProvider
    }

    suspend fun showOwnerGiftPanel(fragmentManager: FragmentManager) {
        val roomViewModel = (RoomManager.instance.currentSession as? ViewModelHost)?.roomInfoViewModel ?: return
        val roomDetail = roomViewModel.roomDetail ?: return
        val roomInfo = roomDetail.room_info ?: return
        val ownerUid = roomInfo.ownerUid
        // getOrNull turns a failed lookup into null, so the dialog still opens, only without owner
        // info.
        val owner = userRepo.getUser(ownerUid).getOrNull()

        // Other users on seats, excluding the current user
        val seatList = ((RoomManager.instance.currentSession as? ViewModelHost)?.seatListProvider?.getSeatInfos()?.filter {
            it.roomUserInfo != null && it.roomUserInfo.baseUser.uid != ServiceLocator.getCurrentUserId()
        })?.map {
            roomUserToInfo(it.roomUserInfo).apply {
                // Each entry keeps the seat it came from through micPosition; a missing session or
                // seat provider gives an empty list instead of ending the call.
                micPosition = it.seatIndex.toInt()
            }
        }?.toMutableList() ?: arrayListOf()

        // The room owner goes first
        val index = seatList.indexOfLast { it.uid == ownerUid }
        // Index 0 needs no move, and -1 means the owner is not seated. Example: [A, Owner, B]
        // gives index 1 and becomes [Owner, A, B].
        if (index > 0) {
            seatList.add(0, seatList.removeAt(index))
        }
        // A room without an id is passed on as an empty string.
        val roomId = roomInfo.roomId?.toString() ?: ""

        Analytics.showGiftDialog(
            fragmentManager,
            GiftDialogInfo(
                roomId,
                GiftScene.GIFT_SCENE_ROOM,
                ArrayList(seatList),
                owner?.let { bizUserToInfo(it) },
                referer = "room"
            )
        )
    }

    /**
     * Uses the same room and owner lookup as showOwnerGiftPanel but builds no seat list; the
     * tapped user goes straight in as the receiver.
     */
    suspend fun showUserGiftPanel(roomUserInfo: RoomUserInfo, fragmentManager: FragmentManager) {
        val roomViewModel = (RoomManager.instance.currentSession as? ViewModelHost)?.roomInfoViewModel ?: return
        val roomDetail = roomViewModel.roomDetail ?: return
        val roomInfo = roomDetail.room_info ?: return
        val ownerUid = roomInfo.ownerUid
        val owner = userRepo.getUser(ownerUid).getOrNull()

        val roomId = roomInfo.roomId?.toString() ?: ""

        Analytics.showGiftDialog(
            fragmentManager,
            GiftDialogInfo(
                roomId,
                GiftScene.GIFT_SCENE_ROOM,
                roomOwnerInfo = owner?.let { bizUserToInfo(it) },
                receiver = roomUserToInfo(roomUserInfo),
                referer = "room")
        )
    }

    /**
     * Precondition: info must be non-null, or the !! throws. showOwnerGiftPanel only passes seats
     * already filtered to a non-null roomUserInfo. A missing avatar becomes an empty string.
     */
    fun roomUserToInfo(info: RoomUserInfo?): UserInfo {
        return UserInfo(
            uid = info!!.baseUser.uid.toLong(),
            nickname = info.baseUser.nickname,
            gender = info.baseUser.gender,
            avatar = info.baseUser.avatar?.smallerUrl ?: "",
        )
    }

    /**
     * Same mapping as roomUserToInfo, read from the core of a BizUserInfo; it is only called on a
     * non-null owner.
     */
    fun bizUserToInfo(info: BizUserInfo?): UserInfo {
        return UserInfo(
            uid = info!!.core.uid.toLong(),
            nickname = info.core.nickname,
            gender = info.core.gender,
            avatar = info.core.avatar?.smallerUrl ?: "",
        )
    }
    
    override fun handleEvent(event: ViewEvent) {
        // The cast expects every event here to be a fragment-state intent. The show methods are
        // suspend functions, so they run inside launchWithContext.
        val intent = event as GiftPanelIntent
        launchWithContext(EmptyCoroutineContext) {
            when (intent) {
                is ShowGiftPanelOwnerEvent -> {
                    showOwnerGiftPanel(intent.fragmentManager)
                }
                is ShowGiftPanelUserEvent -> {
                    showUserGiftPanel(intent.userInfo, intent.fragmentManager)
                }
            }
        }
    }
}
