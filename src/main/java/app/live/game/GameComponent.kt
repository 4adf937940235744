/*
 * Hosts a casual game inside a room: it shows a cover image for the chosen game type, mounts a mic
 * component and asks the shared GameViewModel to load the game. When refreshUI receives a game
 * code, startGame launches GameStartJob into the game container, initializes the engine if it has
 * none, and mirrors the view model's two mute flows to the session holder's view. Engine callbacks
 * report load progress and play state back to the view model and to the room session's casual game
 * view model, which drives the cover and the countdown. initViews registers this instance under
 * instanceHash with GameCodeSessionHolder, and onDestroy clears those same registrations with
 * null.
 */
package app.live.game

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.base2.BaseViewState
import app.base2.ViewModelLazy
import app.chat2.GameBinding
import app.di.ServiceLocator
import app.game.sud.GameCodeSessionHolder
import app.game.sud.GameStartJob
import app.helpers.CommonHelper
import app.live.gift.RoomMicComponent
import app.logging.AppLogger
import app.pagecache.RoomPushChannels
import app.room.RoomManager
import app.room.ui4.RoomUserCardFragment
import app.storage.LanguageStore
import app.util.findViewModelOwner
import app.text.ControlClickListener
import app.viewmodel.ExtendedViewModelHost
import app.viewmodel.ViewModelHost
import com.dalrarel.feature.live.chat.ui.roomcomponent.RoomType
import com.dalrarel.feature.live.chat.viewmodel.game.GameAction
import com.dalrarel.feature.live.chat.viewmodel.game.GameEvent
import com.dalrarel.feature.live.chat.viewmodel.game.GameViewModel
import com.dalrarel.live.game.sud.EngineState
import com.dalrarel.live.game.sud.cb.SudGameState
import com.live.darling.R
import com.live.darling.common.utils.AppLanguage
import com.live.darling.data.model.game.CasualGameType
import com.live.darling.data.model.localmodel.live.RoomLevelType
import game.sud.callback.SudCompleteListener
import game.sud.callback.SudDismissListener
import game.sud.callback.SudGameListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class GameComponent : HiltBindingFragment<GameBinding>(),
    SudGameListener,
    SudCompleteListener,
    SudDismissListener {

    val logTag = "GameComponent"

    companion object {
        /**
         * A stateCode equal to this counts as success in onGameLoadingProgress, and any other
         * value reports a failed load.
         */
        private const val DEFAULT_CODE = 0
        /**
         * Load counts as finished only when mg equals this and progress is exactly 100.
         */
        private const val GAME_LOAD_FINISH = 3
    }

    /**
     * Must be set before createBinding and startGame run, since both force-unwrap it and throw on
     * null.
     */
    var gameType: CasualGameType? = null
    /**
     * Sent to GameStartJob as text, so an unset room becomes "0".
     */
    var roomId: Long = 0L
    /**
     * Becomes true in startGame and false in onDestroy, and onGameStart dismisses loading only
     * while it is true.
     */
    var joined: Boolean = false
    val viewModel: GameViewModel by run {
        // Shared with the room host rather than scoped to this fragment; its states come to refreshUI
        val owner by lazy { findViewModelOwner(this) }
        ViewModelLazy({ this }, GameViewModel::class, { owner.viewModelStore }, { owner.defaultViewModelProviderFactory }, { owner.defaultViewModelCreationExtras })
    }
    /**
     * Computed once, so the key used to register with the holder in initViews matches the key
     * cleared in onDestroy.
     */
    val instanceHash: Int by lazy { this.hashCode() }

    override fun createBinding(container: ViewGroup): GameBinding {
        val binding = GameBinding.inflate(layoutInflater)
        // The when covers every CasualGameType value, so adding a game type needs a new branch
        // here.
        binding.imgAvatar.setImageResource(
            when (gameType!!) {
                CasualGameType.Uno -> 2131231460
                CasualGameType.Domino -> 2131231458
                CasualGameType.Carrom -> 2131231457
                CasualGameType.Ludo -> 2131231459
            }
        )
        // requireParentFragment throws if this fragment is not nested in another fragment.
        binding.tvAction.setOnClickListener(ControlClickListener(requireParentFragment(), 2));
        // replace rather than add, so building the binding again swaps the mic component instead
        // of stacking a second one.
        childFragmentManager.commit {
            replace(R.id.flRoomMic, RoomMicComponent().apply {
                arguments = Bundle().apply {
                    putSerializable("type", RoomType.Game)
                }
            })
        }
        return binding
    }

    override fun onGameLoadingProgress(mg: Int, stateCode: Int, progress: Int) {
        logTag?.let {
            AppLogger.instance.log(
                it,
                "onGameLoadingProgress $mg $stateCode $progress"
            )
        }
        // For stateCode 0, mg 3 and progress 100, progress is sent and then success, while mg 2
        // and progress 100 only sends progress. Any nonzero stateCode sends failure whatever the
        // progress.
        if (stateCode == DEFAULT_CODE) {
            viewModel.dispatchEvent(GameAction.SetGameLoadProgress(progress))
            if (mg == GAME_LOAD_FINISH && progress == 100) {
                viewModel.dispatchEvent(GameAction.SetGameLoadResult(true))
            }
        } else {
            viewModel.dispatchEvent(GameAction.SetGameLoadResult(false))
        }
    }

    override fun onGameReady() {}

    override fun onGameStart() {
        logTag?.let { AppLogger.instance.log(it, "onGameDisconnect") }

        // Runs in the fragment's lifecycle scope, so it is cancelled if the fragment is destroyed
        // first.
        lifecycleScope.launch {
            if (joined) {
                GameCodeSessionHolder.giftView()?.dismissLoading()
            }
        }
    }

    override fun onGamePause() {
        logTag?.let { AppLogger.instance.log(it, "onGameMGStarted") }
        lifecycleScope.launch {
            // pendingStart starts true, so the current mute values are pushed only on the first
            // call, and later calls skip this.
            if (pendingStart) {
                pendingStart = false
                GameCodeSessionHolder.giftView()?.setLoading(viewModel.bgMuted.value);
                GameCodeSessionHolder.giftView()?.setEnabled(viewModel.effectsMuted.value);
            }
        }
    }

    override fun onGameResume() {
        logTag?.let { AppLogger.instance.log(it, "onExpireCode") }

        // Launched in the fragment's lifecycle scope, so it is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch(block = GameCodeRefresher(this))
    }

    override fun onGameMessage(message: String) {
        // The message is read as a user id: non-numeric text is ignored and a number opens that
        // user's card.
        message.toLongOrNull()?.let { userId ->
            RoomUserCardFragment().apply {
                arguments = Bundle().apply {
                    putLong("uid", userId)
                }
            }.show(
                childFragmentManager,
                "RoomUserDialog"
            )
        }
    }

    override fun onGameEnd() {
        logTag?.let {
            AppLogger.instance.log(it, "onGameMGDestroyed")
        }
    }

    override fun onGameStateChanged(state: SudGameState) {
        logTag?.let {
            AppLogger.instance.log(it, "onGameStateChange $state")
        }
        // The cover is hidden only in PLAYING and shown for every other state, and the countdown
        // flag below follows the same test.
        if (state == SudGameState.PLAYING) {
            CommonHelper.hideView(binding.llGameCover)
        } else {
            binding.llGameCover.visibility = View.VISIBLE;
        }
        (RoomManager.instance
            .currentSession as? ExtendedViewModelHost)?.casualGameViewModel?.countDownActive =
            state == SudGameState.PLAYING
    }

    override fun initViews() {
        // All three registrations use instanceHash, and the matching null calls in onDestroy use
        // it too.
        GameCodeSessionHolder.giftView()?.showError(instanceHash, this)
        GameCodeSessionHolder.giftView()?.onGiftSelected(instanceHash, this)
        GameCodeSessionHolder.giftView()?.showGiftList(instanceHash, this)
        viewModel.dispatchEvent(GameAction.LoadGame)
    }

    var pendingStart: Boolean = true

    override fun refreshUI(state: BaseViewState) {
        if (state is GameEvent.GetGameCode) {
            val code = state.code
            // A null or blank code leaves the room with JOIN_ROOM_FAIL instead of starting a game.
            if (code.isNullOrBlank()) {
                RoomManager.instance.exitRoom(true, RoomLevelType.JOIN_ROOM_FAIL)
            } else {
                startGame(code)
            }
        } else if (state is GameEvent.GetGameConfigResult) {
            (RoomManager.instance
                .currentSession as? ExtendedViewModelHost)?.casualGameViewModel?.let { bViewModel ->
                val countDown = state.rsp.countDown ?: return
                bViewModel.updateCountDown(countDown)
            }
        }
    }

    fun startGame(code: String) {
        joined = true
        val activity = requireActivity()
        // With no current user the id becomes an empty string through orEmpty below.
        val uid = ServiceLocator.getCurrentUserId()?.toString()
        val roomId = this.roomId.toString()
        val mgId = gameType!!.mgId
        // Only these four language codes are mapped, and any other code falls back to en-US.
        val language = when (LanguageStore.getCurrentLanguageCode()) {
            AppLanguage.English.code -> "en-US"
            AppLanguage.Arabic.code -> "ar-SA";
            AppLanguage.Thai.code -> "th-TH";
            AppLanguage.Vietnamese.code -> "vi-VN";
            else -> "en-US"
        }
        val target = binding.llGameContainer
        // If mgId is not numeric, no job is launched and the engine is not initialized, yet the
        // mute collectors and the state watcher below still start.
        val id = mgId.toLongOrNull()
        if (id != null) {
            // Uses the activity's scope, so the start job is not cancelled together with this
            // fragment. Engine init follows only while its state is None.
            activity.lifecycleScope.launch {
                GameStartJob(activity, uid.orEmpty(), roomId, code, id, language, target).run()
            }
            if (GameCodeSessionHolder.engineState.value == EngineState.None) {
                GameCodeSessionHolder.initEngine()
            }
        }
        val bgm = viewModel.bgMuted
        lifecycleScope.launch {
            // collectLatest forwards each mute value, and every call to startGame starts another
            // pair of these collectors.
            bgm.collectLatest { v ->
                GameCodeSessionHolder.giftView()?.setLoading(v)
            }
        }
        val effectMuted = viewModel.effectsMuted
        lifecycleScope.launch {
            effectMuted.collectLatest { v ->
                GameCodeSessionHolder.giftView()?.setEnabled(v)
            }
        }
        lifecycleScope.launch { GameStateWatcher(GameCodeSessionHolder.engineState, this@GameComponent).watch() }
    }

    override fun onDataRefreshed(
        code: Long,
        isSudGame: Boolean
    ) {
        (RoomManager.instance.currentSession as? ViewModelHost)?.roomInfoViewModel?.roomId?.let { roomId ->
            viewLifecycleOwner.lifecycleScope.launch {
                // filterNotNull drops empty settle pushes before they reach the watcher.
                GameSettleWatcher(RoomPushChannels.sudGameSettle.forRoom(roomId).filterNotNull(), this@GameComponent).watch()
            }
        }
        (RoomManager.instance
            .currentSession as? ExtendedViewModelHost)?.casualGameViewModel?.countDownFlow?.let {
            viewLifecycleOwner.lifecycleScope.launch { CountdownWatcher(it, this@GameComponent).watch() }
        }
    }

    override fun onComplete() {}

    override fun onDismiss() {}

    override fun onDestroy() {
        super.onDestroy()
        // joined is reset before the holder's view is torn down and this instance's callbacks are
        // cleared.
        joined = false
        GameCodeSessionHolder.giftView()?.destroy()
        GameCodeSessionHolder.giftView()?.showError(instanceHash, null)
        GameCodeSessionHolder.giftView()?.onGiftSelected(instanceHash, null)
        GameCodeSessionHolder.giftView()?.showGiftList(instanceHash, null)
    }
}
