/*
 * Opens a live room from enterInfo. If the info is valid and RoomManager allows entry here, it
 * adds a chat or game room fragment to the container; otherwise it hands the entry to RoomManager
 * and closes. Share-dialog effects open a user profile dialog, or a share dialog built from the
 * current session's room details. Back presses go to the hosted room fragment instead of closing
 * the activity. enterRoom reads enterInfo when it runs, so the field must be set before that.
 */
package com.dalrarel.feature.live.chat.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.fragment.app.FragmentContainerView
import app.base2.BaseViewState
import mvi.EffectBinder
import com.live.darling.R
import com.live.darling.data.model.im.ShareRoomMessageContent
import com.live.darling.data.model.localmodel.live.BaseEnterInfo
import com.live.darling.data.model.localmodel.live.ChatRoomEnterInfo
import com.live.darling.data.model.localmodel.live.GameRoomEnterInfo
import com.live.darling.design.dialog.share.ShareDialog
import com.live.darling.design.dialog.share.ShareDialogEffect
import com.live.darling.design.dialog.share.ShareDialogViewModel
import app.viewmodel.ViewModelHost
import app.chat2.FragmentContainerBinding
import app.logging.AppLogger
import app.room.RoomManager
import app.room.ui4.UserDialogFactory
import room.AbstractRoomActivity
import app.live.room3.AbstractRoomFragment
import app.live.room3.ChatRoomFragment
import app.live.room3.GameRoomFragment
import androidx.viewbinding.ViewBindings

/**
 * 房间入口
 */
open class ChatRoomActivity : AbstractRoomActivity<FragmentContainerBinding>() {
    companion object {
        private const val TAG = "RoomActivity"
    }

    /**
     * When null or not isDataValid at enterRoom time, the activity logs an error and finishes
     * without hosting a room.
     */
    var enterInfo: BaseEnterInfo? = null

    override fun createBinding(parent: ViewGroup): FragmentContainerBinding {
        // Inflated with no parent, so the root must itself be a FrameLayout or the cast below
        // throws ClassCastException.
        val view = layoutInflater.inflate(R.layout.fragment_container, null, false)
        // A layout without R.id.fragment_container fails here with an NPE naming the missing
        // resource.
        val fragmentContainer = ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.fragment_container)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.fragment_container))
            )
        return FragmentContainerBinding(view as FrameLayout, fragmentContainer)
    }


    override fun enterRoom() {
        val enter = enterInfo
        if (enter == null || !enter.isDataValid) {
            AppLogger.e(TAG, "EnterRoomFail roomId is null or zero")
            finish()
            return
        }
        // True means the room is hosted in this activity. False means RoomManager.enter takes over
        // and this activity closes at once.
        if (RoomManager.instance.canEnterRoom(enter)) {
            // Both fragment types receive the same enter info under "key_enter_room". Any other
            // BaseEnterInfo subtype gives null and ends the activity below.
            val fragment = when (enter) {
                is ChatRoomEnterInfo      -> {
                    ChatRoomFragment().apply {
                        arguments = Bundle().apply { putParcelable("key_enter_room", enter) }
                    }
                }

                is GameRoomEnterInfo      -> {
                    GameRoomFragment().apply {
                        arguments = Bundle().apply { putParcelable("key_enter_room", enter) }
                    }
                }

                else                      -> null
            }
            if (fragment != null) {
                // Uses add, not replace, so the fragment sits in the container found again by
                // onBackPressed.
                supportFragmentManager.beginTransaction().add(binding.fragmentContainer.id, fragment).commit()
            } else {
                AppLogger.e(TAG, "cannot create fragment")
                finish()
            }
        } else {
            RoomManager.instance.enter(enter)
            finish()
        }
    }

    override fun onShareEvent(effect: BaseViewState) {
        when (effect) {
            is ShareDialogEffect.OpenUserProfile -> {
                UserDialogFactory
                    .newInstance(effect.user.uid)
                    .show(supportFragmentManager, "RoomUserDialog")
            }

            is ShareDialogEffect.Share2App       -> {
                val session = RoomManager.instance.currentSession
                // Any missing link (session not a ViewModelHost, no roomDetail, no room_info) ends
                // handling silently with no dialog.
                val room = (session as? ViewModelHost)?.roomInfoViewModel?.roomDetail ?: return
                val roomInfo = room.room_info ?: return
                // Room fields are copied from the current room_info, and the invite token comes
                // from the effect's shareInfo.
                val shareRoomInfo = ShareRoomMessageContent(
                    roomInfo.roomId,
                    roomInfo.roomType,
                    roomInfo.gameType,
                    roomInfo.name,
                    roomInfo.cover,
                    roomInfo.ownerUid,
                    "",
                    effect.shareInfo.inviteToken
                )
                val bundle = Bundle().apply { putParcelable("share_info", shareRoomInfo) }
                val fragment = ShareDialog().apply { arguments = bundle }
                fragment.show(supportFragmentManager, "SelectUserShareDialog")
            }
        }
    }


    /**
     * super is never called, so back never triggers the default finish. With no fragment in the
     * container, back does nothing.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(binding.fragmentContainer.id) ?: return
        if (fragment is AbstractRoomFragment<*>) {
            // The hosted room fragment decides what back does through bindRoomContent.
            fragment.bindRoomContent()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the display awake for as long as this activity's window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Reading value resolves the activity-scoped ShareDialogViewModel at once and binds it to
        // this activity through EffectBinder.
        EffectBinder.bind(viewModels<ShareDialogViewModel>().value, this)
    }

    /**
     * Adds nothing beyond the base class teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
