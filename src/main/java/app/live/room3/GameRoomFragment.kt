/*
 * Shows a casual game room: createBinding inflates the layout, picks the background and logo
 * drawables for the game type, shifts views below the status bar and adds the room's child
 * fragments. onDataRefreshed looks up a room id when the id is 0, calls the base refresh, then
 * adds GameComponent with the game type and room id. gameLoaded and gameJoinRequested gate
 * checkGameReady, which runs on every chat uiState emission and on a successful GameLoadResult.
 * The join request is sent at most once, only after the game has loaded and the user is in the
 * room, through an audio permission request. bindRoomContent builds the exit confirmation text
 * from seat and countdown state.
 */
package app.live.room3

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.base2.BaseViewState
import app.base2.ViewModelLazy
import app.chat2.GameRoomBinding
import app.game.casual.ExitConfirmDialogFragment
import app.live.game.GameComponent
import app.live.game.LiveRoomFragment
import app.live.gift.BottomBarComponent
import app.live.gift.ChatMessageFragment
import app.live.gift.ComboComponent
import app.live.gift.GiftOverlayFragment
import app.live.gift.RoomSeatFragment
import app.live.room.InRoomState
import app.logging.AppLogger
import app.permission2.Permissions
import app.permission2.PermissionsKt.requestFragmentPermissionsWithAction
import app.room.RoomManager
import app.viewmodel.ExtendedViewModelHost
import app.viewmodel.ViewModelHost
import app.text.ControlClickListener
import views.setGone
import analytics.DimensionUtils
import views.getStatusBarHeight
import com.dalrarel.feature.live.chat.viewmodel.game.GameAction
import com.dalrarel.feature.live.chat.viewmodel.game.GameEvent
import com.dalrarel.feature.live.chat.viewmodel.game.GameViewModel
import com.live.darling.R
import com.live.darling.data.model.game.CasualGameType
import com.live.darling.data.model.game.GameBehavior
import com.live.darling.data.model.localmodel.live.GameRoomEnterInfo
import com.live.darling.data.model.localmodel.live.RoomLevelType
import kotlinx.coroutines.launch

class GameRoomFragment : InjectableRoomFragment<ViewBinding>() {

    private val logTag: String = "GameRoomFragment"

    // The room fragment holds the room's shared view models (findViewModelOwner: GameComponent's is this one); its states come to refreshUI.
    private val gameViewModel by ViewModelLazy({ this }, GameViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras })

    /**
     * Set to true only by a successful GameLoadResult in refreshUI and never reset here.
     */
    private var gameLoaded = false

    /**
     * Set before the permission request, so later checkGameReady calls do not hide the loading
     * layout again or ask for the join a second time.
     */
    private var gameJoinRequested = false

    /**
     * The layout is inflated with attachToParent false, so the caller attaches the returned
     * binding's root.
     */
    override fun createBinding(root: ViewGroup): ViewBinding {
        return GameRoomBinding.inflate(layoutInflater, root, false).apply {

            // enterInfo must be a GameRoomEnterInfo. Each game type uses one drawable for both
            // the room background and the loading background.
            val enterInfo = enterInfo as GameRoomEnterInfo

            when (enterInfo.gameType) {
                CasualGameType.Ludo -> {
                    commonLayout.setImageResource(R.drawable.jq)
                    loading.loadingBackground.setImageResource(R.drawable.jq)
                    loading.loadingLogo.setImageResource(R.drawable.game_logo_ludo)
                }
                CasualGameType.Carrom -> {
                    commonLayout.setImageResource(R.drawable.q7)
                    loading.loadingBackground.setImageResource(R.drawable.q7)
                    loading.loadingLogo.setImageResource(R.drawable.game_logo_carrom)
                }
                CasualGameType.Uno -> {
                    commonLayout.setImageResource(R.drawable.mk)
                    loading.loadingBackground.setImageResource(R.drawable.mk)
                    loading.loadingLogo.setImageResource(R.drawable.game_logo_uno)
                }
                CasualGameType.Domino -> {
                    commonLayout.setImageResource(R.drawable.d0)
                    loading.loadingBackground.setImageResource(R.drawable.d0)
                    loading.loadingLogo.setImageResource(R.drawable.game_logo_domino)
                }
            }

            // Margin is the status bar height plus 83dp in pixels. For example, a 72px status bar
            // at density 2.0 gives 72 + 166 = 238px.
            loading.loadingLogo.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = getStatusBarHeight() + DimensionUtils.dpToPx(83).toInt()
            }

            flInGameRoot.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = getStatusBarHeight()
            }

            publicScreenExpand.setOnClickListener(PublicScreenExpandListener(this, this@GameRoomFragment))
            backBtn.setOnClickListener(ControlClickListener(this, 1))
            welcomeLabelContainer.setOnTouchListener(NoOpTouchListener())

            // Children restored by the child manager are kept as they are.
            if (childFragmentManager.findFragmentById(R.id.ui) == null) childFragmentManager.commit {
                add(R.id.ui, LiveRoomFragment())

                add(R.id.dn, ChatMessageFragment())
                add(R.id.wn, BottomBarComponent())
                add(R.id.st, RoomSeatFragment())
                add(R.id.xh, ComboComponent())
                add(R.id.li, GiftOverlayFragment())
                add(R.id.g_, ChatMessageFragment())
            }
        }
    }

    /**
     * The lookup, the base refresh and the GameComponent add run in order inside one coroutine.
     * The chat collector below is launched separately and is not ordered against them.
     */
    override fun onDataRefreshed() {
        // 提前创建 GameViewModel
        lazy { gameViewModel }.value
        val enterInfo = enterInfo as GameRoomEnterInfo
        lifecycleScope.launch {
            // If fetchGameState returns null, enterInfo keeps roomId 0 and GameComponent receives
            // 0.
            if (enterInfo.roomId == 0L) {
                gameViewModel.fetchGameState(enterInfo.gameType.gameCode)?.also {
                    this@GameRoomFragment.enterInfo = enterInfo.copy(roomId = it)
                }
            }

            // Runs after the lookup so the base class sees the updated enterInfo.
            super.onDataRefreshed()

            // enterInfo is read again from the fragment rather than from the local val above, so a
            // copy with the fetched roomId is what reaches GameComponent.
            childFragmentManager.commit {
                val enterInfo = this@GameRoomFragment.enterInfo as GameRoomEnterInfo
                val gameType = enterInfo.gameType
                val roomId = enterInfo.roomId
                add(R.id.c0, GameComponent().apply {
                    arguments = Bundle().apply {
                        putSerializable("type", gameType)
                        putLong("roomId", roomId)
                    }
                })
            }
        }

        // The collector lives as long as lifecycleScope and calls checkGameReady on each state,
        // including states that come before the game has loaded.
        val chatViewModel = chatViewModel
        lifecycleScope.launch {
            chatViewModel.uiState.collect {
                checkGameReady()
            }
        }
    }

    /**
     * When the current session is an ExtendedViewModelHost, the game type is set on its casual
     * game view model before the base class reports the exposure.
     */
    override fun reportRoomExpose() {
        RoomManager.currentSession?.let {
            if (it is ExtendedViewModelHost) {
                it.casualGameViewModel?.gameType = (enterInfo as GameRoomEnterInfo).gameType
            }
        }

        super.reportRoomExpose()
    }

    /**
     * Three outcomes: not seated gives onSeatLeaveTitle; seated with an active countdown gives
     * engSeatDownTitle; seated without one gives SeatDownTitle with the countdown value. With no
     * session, isOnSeat is false and the leave text is used.
     */
    override fun bindRoomContent() {
        val isOnSeat = (RoomManager.currentSession as? ViewModelHost)?.seatListProvider?.isCurrentUserOnSeat() ?: false
        val isReady = (RoomManager.currentSession as? ExtendedViewModelHost)?.casualGameViewModel?.countDownActive ?: false
        val time = (RoomManager.currentSession as? ExtendedViewModelHost)?.casualGameViewModel?.countDownFlow?.value?.toLong() ?: 0L
        val desc = if (isOnSeat) {
            if (isReady) {
                getString(R.string.engSeatDownTitle)
            } else {
                // A negative countdown is shown as 0. For example, time = -3 gives "0" and time =
                // 12 gives "12".
                getString(R.string.SeatDownTitle, (if (time < 0L) 0L else time).toString())
            }
        } else {
            getString(R.string.onSeatLeaveTitle)
        }

        ExitConfirmDialogFragment().apply {
            arguments = Bundle().apply {
                putString("title", desc)
                // isPlayer tells the dialog whether the user is seated.
                putBoolean("isPlayer", isOnSeat)
            }
        }.show(childFragmentManager, "ExitRoomDialog")
    }

    /**
     * The join is sent only when gameLoaded is true, the chat state is in-room, and no join has
     * been requested yet. Whichever of the two triggers completes the pair performs it.
     */
    fun checkGameReady() {
        val isInRoom = (chatViewModel.uiState.value as InRoomState).isInRoom
        AppLogger.instance.log(logTag, "checkFinishAll gameLoadResult=$gameLoaded isInRoom=$isInRoom")
        if (gameLoaded && isInRoom && !gameJoinRequested) {
            gameJoinRequested = true
            (binding as GameRoomBinding).loading.loadingLayout.setGone()
            requestFragmentPermissionsWithAction(this, arrayOf(Permissions.recordAudio)) {
                val enterInfo = enterInfo as GameRoomEnterInfo
                // The join carries the game code and enterInfo.canBeViewer.
                gameViewModel.dispatchEvent(GameAction.OperateGame(GameBehavior.GAMEBEHAVIOR_JOIN, enterInfo.gameType.gameCode, enterInfo.canBeViewer))
            }
        }
    }

    /**
     * The base class handles the event first, then the game load events are handled here.
     */
    override fun refreshUI(event: BaseViewState) {
        super.refreshUI(event)
        when {
            event is GameEvent.GameLoadResult -> {
                if (event.suc) {
                    gameLoaded = true
                    checkGameReady()
                } else {
                    AppLogger.instance.log(logTag, "game load error")

                    // A failed game load leaves the room with JOIN_ROOM_FAIL instead of showing
                    // the room.
                    RoomManager.exitRoom(true, RoomLevelType.JOIN_ROOM_FAIL)
                }
            }

            // Worked values: progress 50 gives 50 × 0.99 / 100 = 0.495, which becomes 49. Progress
            // 100 gives 99. Progress 150 gives 1.485, which is capped to 1 and becomes 100.
            event is GameEvent.SetGameLoadProgress -> {
                // 加载进度按 99% 缩放，且不超过 1
                (binding as GameRoomBinding).loading.progressBar.progress =
                    ((event.progress.toFloat() * 0.99f / 100f).coerceAtMost(1f) * 100).toInt()
            }
        }
    }

}
