/*
 * Connects the SudMGP game SDK to the app. It initializes the SDK, loads a game view into an
 * activity, and pushes app-side settings (background music, sound, reconnect, code) into the
 * loaded game. It also turns game-side events into calls on registered listeners. The expected
 * order is: sendGift creates the holder and state manager and starts SDK init, createView loads
 * the game and keeps the returned ISudFSTAPP in sudHolder, and destroy tears the game down.
 * Listeners sit in three SparseArrays keyed by a caller-supplied hash, and each dispatch walks a
 * clone so a listener may register or unregister during its own callback.
 */
package game.sud

import android.content.Context
import android.util.SparseArray
import android.view.View
import androidx.core.util.forEach
import androidx.fragment.app.FragmentActivity
import app.cache.AppConfig
import app.game.sud.BalanceCallback
import app.game.sud.CancelCallback
import app.game.sud.GameLoader
import app.game.sud.SendCallback
import app.game.sud.GiftView
import app.logging.AppLogger
import app.sud.state.SudFstAppHolder
import app.sud.state.SudGameStateHandler
import app.sud.state.SudStateManager
import com.dalrarel.live.game.sud.cb.SudGameState
import com.dalrarel.live.game.sud.model.A2GState
import com.dalrarel.live.game.sud.model.ConfigJsonModel
import com.dalrarel.live.game.sud.model.G2AState
import com.dalrarel.live.game.sud.model.PlayerUiState
import com.dalrarel.live.game.sud.model.ViewInfoJsonModel
import game.sud.callback.SudCompleteListener
import game.sud.callback.SudDismissListener
import game.sud.callback.SudGameListener
import tech.sud.mgp.core.ISudFSMStateHandle
import tech.sud.mgp.core.ISudFSTAPP
import tech.sud.mgp.core.SudInitSDKParamModel
import tech.sud.mgp.core.SudLoadMGParamModel
import tech.sud.mgp.core.SudMGP
import util.json.JsonUtils

@Suppress("SpellCheckingInspection", "UnusedVariable", "VariableNeverRead", "CanBeVal")
class SudGameImpl : GiftView, SudGameStateHandler {

	/**
	 * Log tag shared by every AppLogger call in this class.
	 */
	private val TAG = "SGImpl"

	// SudMGP SDK相关
	var sudHolder: SudFstAppHolder? = null
	/**
	 * Created fresh by sendGift and passed to SudMGP.loadMG in createView; it holds the roster.
	 * While it is null, createView, destroy and onPlayerStateChanged skip all roster work.
	 */
	private var stateManager: SudStateManager? = null

	// 游戏相关
	private var playingGameId = 0L
	/**
	 * Set from the loaded app in createView and cleared by destroy; onLoadStart reads its measured
	 * size.
	 */
	var gameView: View? = null

	// 游戏状态相关
	private val configModel: Lazy<ConfigJsonModel> = lazy(LazyThreadSafetyMode.NONE) {
		ConfigJsonModel()
	}
	/**
	 * Set when sendGift starts SDK init; createView derives elapsed whole seconds from it, e.g.
	 * 2500 ms later gives "2".
	 */
	private var startTimeMillis: Long = 0L
	/**
	 * When false, createView returns null without trying to load a game.
	 */
	var running = true
	/**
	 * Immutable snapshot replaced through copy() in onPlayerStateChanged; it takes copies of the
	 * roster collections, so later roster changes do not alter it.
	 */
	private var playerUiState: PlayerUiState = PlayerUiState(null, emptyList(), emptySet(), null)

	// 回调相关
	private val gameStateCallbacks: Lazy<SparseArray<SudGameListener>> = lazy(LazyThreadSafetyMode.NONE) {
		SparseArray<SudGameListener>()
	}

	/**
	 * Filled by onGiftSelected; receives onComplete after the captain, join and ready branches of
	 * onPlayerStateChanged.
	 */
	private val playerStateCallbacks: Lazy<SparseArray<SudCompleteListener>> = lazy(LazyThreadSafetyMode.NONE) {
		SparseArray<SudCompleteListener>()
	}

	/**
	 * Filled by showGiftList; receives onDismiss from onCreateOrder.
	 */
	private val createOrderCallbacks: Lazy<SparseArray<SudDismissListener>> = lazy(LazyThreadSafetyMode.NONE) {
		SparseArray<SudDismissListener>()
	}

	/**
	 * Each call replaces the holder and state manager, so any app stored by an earlier createView
	 * is no longer reachable from this instance. The init result goes to SdkInitListener together
	 * with this instance and the caller's callback.
	 */
	override fun sendGift(context: Context?, appId: String?, appKey: String?, isTestEnv: Boolean, callback: GameLoader.Callback?) {
		AppLogger.instance.info(TAG, "SudMGP.initSDK(isTestEnv=$isTestEnv)")
		// 初始化数据
		startTimeMillis = System.currentTimeMillis()
		sudHolder = SudFstAppHolder()

		stateManager = SudStateManager()

		val paramModel = SudInitSDKParamModel()
		paramModel.context = context
		paramModel.appId = appId
		paramModel.appKey = appKey
		paramModel.isTestEnv = isTestEnv
		// 初始化SDK
		SudMGP.initSDK(paramModel, SdkInitListener(this, callback))
		// Turns off the SDK's own loading background and turns on custom loading right after init
		// is requested.
		SudMGP.getCfg().setShowLoadingGameBg(false)
		SudMGP.getCfg().setShowCustomLoading(true)
	}

	/**
	 * A non-null callback is stored under hash, replacing any earlier one with the same hash; a
	 * null callback removes that entry. showGiftList and onGiftSelected follow the same rule for
	 * their own maps.
	 */
	override fun showError(hash: Int, callback: SudGameListener?) {
		AppLogger.instance.info(TAG, "setGameStateChangeCallback(hash=$hash, callback=$callback) called")
		if (callback != null) {
			gameStateCallbacks.value.put(hash, callback)
		} else {
			gameStateCallbacks.value.remove(hash)
		}
	}

	override fun showGiftList(hash: Int, callback: SudDismissListener?) {
		AppLogger.instance.info(TAG, "setCreateOrderCallback(hash=$hash, callback=$callback) called")
		if (callback != null) {
			createOrderCallbacks.value.put(hash, callback)
		} else {
			createOrderCallbacks.value.remove(hash)
		}
	}

	override fun onGiftSelected(hash: Int, callback: SudCompleteListener?) {
		AppLogger.instance.info(TAG, "setPlayerStateChangeCallback(hash=$hash, callback=$callback) called")
		if (callback != null) {
			playerStateCallbacks.value.put(hash, callback)
		} else {
			playerStateCallbacks.value.remove(hash)
		}
	}

	/**
	 * Returns null when the activity is destroyed, when running is false, or when both load
	 * attempts fail; otherwise it returns the game view and stores the app for later calls.
	 */
	override fun createView(activity: FragmentActivity, userId: String?, roomId: String?, code: String?, gameId: Long, language: String?): View? {
		AppLogger.instance.log(TAG, "loadMG() called with: activity = $activity, uid = $userId, roomId = $roomId, code = $code, gameId = $gameId, language = $language")
		if (activity.isDestroyed || !running) {
			AppLogger.instance.info(TAG, "loadMG: activityDestroy=${activity.isDestroyed}, isRunning=${running}")
			return null
		}
		playingGameId = gameId
		// Gives the state manager this instance through its game field before it is handed to
		// loadMG; this is skipped when sendGift has not run.
		stateManager?.let {
			it.game = this
		}
		// 加载游戏，最多尝试2次
		var index = 2
		var sudFSTAPP: ISudFSTAPP? = null
		do {
			index--
			try {
				val model = SudLoadMGParamModel()
				model.activity = activity
				model.userId = userId
				model.roomId = roomId
				model.code = code
				model.mgId = gameId
				model.language = language
				sudFSTAPP = SudMGP.loadMG(model, stateManager)
			} catch (e: Throwable) {
				e.printStackTrace()
				sudFSTAPP = null
			}
		} while (sudFSTAPP == null && index > 0)
		AppLogger.instance.info(TAG, "SudMGP.loadMG() -> return SudFSTApp=$sudFSTAPP")
		if (sudFSTAPP == null) {
			AppLogger.instance.warn(TAG, "SudMGP.loadMG() -> return SudFSTApp null!")
			return null
		}
		// Integer division truncates to whole seconds, e.g. 3999 ms gives "3".
		val allTime = ((System.currentTimeMillis() - startTimeMillis) / 1000).toString()
		// Storing the app here lets showToast, setLoading, dismissLoading, setEnabled and destroy
		// reach the running game.
		sudHolder?.let { it.fstApp = sudFSTAPP }

		gameView = sudFSTAPP.gameView
		return gameView
	}

	/**
	 * Passes the message to the game through updateCode; does nothing until createView has stored
	 * an app.
	 */
	override fun showToast(message: String?) {
		sudHolder?.let { holder ->
			holder.fstApp?.updateCode(message, null)
		}
	}

	/**
	 * The flag is inverted: setLoading(true) sends isOpen=false on the background-music state, and
	 * setLoading(false) sends isOpen=true.
	 */
	override fun setLoading(loading: Boolean) {
		sudHolder?.let { holder ->
			val newOpen = !loading
			holder.fstApp?.let { app ->
				val state = A2GState.APPCommonOpenBgMusic()
				state.isOpen = newOpen
				val json = JsonUtils.toJson(state)
				app.notifyStateChange("app_common_open_bg_music", json, null)
			}
		}
	}

	/**
	 * Sends a reconnect state with its default field values, serialized to JSON.
	 */
	override fun dismissLoading() {
		sudHolder?.let { holder ->
			holder.fstApp?.let { app ->
				val newGameReconnectState = A2GState.APPCommonGameReconnect()
				val jsonGameReconnect = JsonUtils.toJson(newGameReconnectState)
				app.notifyStateChange("app_common_game_reconnect", jsonGameReconnect, null)
			}
		}
	}

	/**
	 * Also inverted: setEnabled(true) sends isOpen=false on the sound state.
	 */
	override fun setEnabled(enabled: Boolean) {
		sudHolder?.let { holder ->
			val newOpen = !enabled
			holder.fstApp?.let { app ->
				val state = A2GState.APPCommonOpenSound()
				state.isOpen = newOpen
				val json = JsonUtils.toJson(state)
				app.notifyStateChange("app_common_open_sound", json, null)
			}
		}
	}

	/**
	 * Forwards to preloadMGPkgList; PreloadCallback takes the three callbacks in the order
	 * download, error, success, which differs from the parameter order here.
	 */
	override fun showConfirm(context: Context?, pkgIds: ArrayList<String>?, success: SendCallback?, error: BalanceCallback?, sudDownloadCallback: CancelCallback?) {
		SudMGP.preloadMGPkgList(context, pkgIds, PreloadCallback(sudDownloadCallback, error, success))
	}

	/**
	 * Guarded by playingGameId, which createView sets from gameId before loading; resetting it to
	 * 0 at the end makes a second call do nothing.
	 */
	override fun destroy() {
		if (playingGameId > 0L) {
			AppLogger.instance.info(TAG, "destroyMg() called, playingGameId=$playingGameId")
			sudHolder?.let { it.fstApp?.destroyMG() }

			// Empties the roster so the next game starts with no captain, players, ready users or
			// player states.
			stateManager?.let { manager ->
				manager.roster.roomId = null
				manager.roster.playerIds.clear()
				manager.roster.readyIds.clear()
				manager.roster.playerStates.clear()
			}
			playingGameId = 0L
			gameView = null
		}
	}

	/**
	 * Like most handlers below, this only passes the handle to AppConfig.respond, with no local
	 * state change.
	 */
	override fun onHintShow(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	override fun onHintHide(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	override fun onNoticeShow(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	override fun onNoticeHide(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	override fun onResultShow(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	override fun onResultHide(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	override fun onQuestionShow(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	override fun onQuestionHide(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	override fun onIdleStart(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	override fun onCountdownStart(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	override fun onCountdownEnd(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	override fun onPrepareStart(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	override fun onPrepareEnd(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	/**
	 * Maps gameState 0, 1 and 2 to IDLE, LOADING and PLAYING; any other value, or a null state,
	 * maps to UNKNOWN. For example, gameState 2 sends PLAYING to every listener before the reply.
	 */
	override fun onGameStateChanged(eventHandle: ISudFSMStateHandle?, state: G2AState.MGCommonGameState?) {
		AppLogger.instance.info(TAG, "onGameMGCommonGameState: Callback=${gameStateCallbacks.value}, state=${state?.gameState}")
		gameStateCallbacks.value.clone().let { callbacks ->
			callbacks.forEach { _, callback ->
				callback?.onGameStateChanged(
					when (state?.gameState) {
						0 -> SudGameState.IDLE
						1 -> SudGameState.LOADING
						2 -> SudGameState.PLAYING
						else -> SudGameState.UNKNOWN
					}
				)
			}
		}
		AppConfig.respond(eventHandle)
		state?.gameState?.toString()
	}

	override fun onEnterState(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	override fun onBetStart(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	override fun onBetEnd(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	override fun onDrawStart(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	override fun onDrawEnd(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	override fun onGameOver(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	override fun onUpdateTick(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	/**
	 * Every listener gets SETTLE whatever the settle content holds; gameMode is only logged.
	 */
	override fun onGameSettle(eventHandle: ISudFSMStateHandle?, gameSettle: G2AState.MGCommonGameSettle?) {
		AppLogger.instance.log(TAG, "onGameMGCommonGameSettle state = ${gameSettle?.gameMode}")
		gameStateCallbacks.value.clone().let { callbacks ->
			callbacks.forEach { _, callback ->
				callback?.onGameStateChanged(SudGameState.SETTLE)
			}
		}
		AppConfig.respond(eventHandle)
	}

	override fun onFinishStart(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	/**
	 * Sends IDLE to every listener before the default reply.
	 */
	override fun onOverlayHide(eventHandle: ISudFSMStateHandle?) {
		AppLogger.instance.log(TAG, "onGameMGCommonSelfClickGameSettleCloseBtn")
		gameStateCallbacks.value.clone().let { callbacks ->
			callbacks.forEach { _, callback ->
				callback?.onGameStateChanged(SudGameState.IDLE)
			}
		}
		AppConfig.respond(eventHandle)
	}

	override fun onSpinEnd(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	/**
	 * Passes the clicked uid to onGameMessage, or an empty string when the state or its uid is
	 * null.
	 */
	override fun onPlayerIconClick(eventHandle: ISudFSMStateHandle?, state: G2AState.MGCommonSelfClickGamePlayerIcon?) {
		AppLogger.instance.log(TAG, "onDecoratorPMGSelfClickGamePlayerIcon uid = ${state?.uid}")
		gameStateCallbacks.value.clone().let { callbacks ->
			callbacks.forEach { _, callback ->
				callback?.onGameMessage(state?.uid ?: "")
			}
		}
		AppConfig.respond(eventHandle)
	}

	override fun onJackpotStart(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	override fun onJackpotEnd(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	override fun onDealStart(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	override fun onYEnd(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	override fun onNightEnd(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	override fun onCheckEnd(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	override fun onCheckStart(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	override fun onOpenStart(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	override fun onOpenEnd(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	override fun onWinStart(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	override fun onEndEnd(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	override fun onEndStart(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	override fun onFlipStart(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	override fun onFlipEnd(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	override fun onGlowStart(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	override fun onMatchStart(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	override fun onMatchEnd(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	override fun onLockStart(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	override fun onLockEnd(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	override fun onInviteEnd(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	override fun onQuitStart(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	override fun onKickStart(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	/**
	 * Replies with the serialized config model rather than through AppConfig.respond. Only the two
	 * listed game ids get the help and setting buttons shown; any other id, including 0 before a
	 * game is loaded, hides both.
	 */
	override fun onKickEnd(eventHandle: ISudFSMStateHandle?) {
		val mgId = playingGameId
		val model = configModel.value
		// Only these two games show the help and setting buttons
		if(mgId == 1739914495960793090L || mgId == 1759471374694019074L) {
			model.ui.game_help_btn.hide = false
			model.ui.game_setting_btn.hide = false
		} else {
			model.ui.game_help_btn.hide = true
			model.ui.game_setting_btn.hide = true
		}
		eventHandle?.success(JsonUtils.toJson(model))
	}

	override fun onVoteStart(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	override fun onVoteEnd(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	override fun onAfterStart(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	override fun onAfterEnd(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	override fun onXStart(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	override fun onXEnd(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	override fun onBreakStart(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	override fun onBreakEnd(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	/**
	 * Forwards the three ints unchanged to onGameLoadingProgress; there is no handle to answer.
	 */
	override fun onRoundConfig(currentConfigGroup: Int, configGroupSet: Int, status: Int) {
		gameStateCallbacks.value.clone().let { callbacks ->
			callbacks.forEach { _, callback ->
				callback?.onGameLoadingProgress(currentConfigGroup, configGroupSet, status)
			}
		}
	}

	override fun onRetryStart(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	override fun onRoundConfigEnd(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	override fun onFinishEnd(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	/**
	 * With a measured view, e.g. 1080 by 1920, it replies at once with ret_code 0 and that size.
	 * If either side is still 0, the reply is left to ViewLayoutListener after layout. If gameView
	 * is null, neither branch replies.
	 */
	override fun onLoadStart(eventHandle: ISudFSMStateHandle?) {
		val width = gameView?.measuredWidth ?: 0
		val height = gameView?.measuredHeight ?: 0
		if (width > 0 && height > 0) {
			val json = with(ViewInfoJsonModel()) {
				ret_code = 0
				view_size.apply {
					this.width = width
					this.height = height
				}
				JsonUtils.toJson(this)
			}
			eventHandle?.success(json)
		} else {
			// Not measured yet: answer once the layout pass is done
			val observer = gameView?.viewTreeObserver
			observer?.addOnGlobalLayoutListener(ViewLayoutListener(this, eventHandle))
		}

	}

	override fun onLoadEnd(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	/**
	 * Each non-null listener gets onGameResume before the default reply.
	 */
	override fun onStartRound(eventHandle: ISudFSMStateHandle?) {
		gameStateCallbacks.value.clone().let { callbacks ->
			callbacks.forEach { _, callback ->
				if (callback != null) {
					StateUpdateCallback(this, eventHandle)
					callback.onGameResume()
				}
			}
		}
		AppConfig.respond(eventHandle)
	}

	override fun onTurnStart(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	override fun onTickStart(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	override fun onTickEnd(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	override fun onMoveStart(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	override fun onMoveEnd() {
	}

	override fun onUpdateEnd(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	override fun onUpdateAll() {
	}

	override fun onExtraStart(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	override fun onZoneChange(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	override fun onZoomStart(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	override fun onZoomEnd(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	override fun onWaitStart(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	/**
	 * No handle to answer; only tells every listener onGamePause.
	 */
	override fun onReset() {
		gameStateCallbacks.value.clone().let { callbacks ->
			callbacks.forEach { _, callback ->
				callback?.onGamePause()
			}
		}
	}

	override fun onJoinStart(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	override fun onJoinEnd(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	override fun onHoldStart(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	override fun onHoldEnd(eventHandle: ISudFSMStateHandle?) {
		AppConfig.respond(eventHandle)
	}

	/**
	 * Only network state 0 fires onGameStart; every value, null included, still gets the default
	 * reply.
	 */
	override fun onNetworkStateChanged(eventHandle: ISudFSMStateHandle?, state: G2AState.MGCommonGameNetworkState?) {
		if (state?.state == 0) {
			gameStateCallbacks.value.clone().let { callbacks ->
				callbacks.forEach { _, callback ->
					callback?.onGameStart()
				}
			}
		}
		AppConfig.respond(eventHandle)
	}

	/**
	 * No handle to answer; only tells every listener onGameEnd.
	 */
	override fun onPause() {
		gameStateCallbacks.value.clone().let { callbacks ->
			callbacks.forEach { _, callback ->
				callback?.onGameEnd()
			}
		}
	}

	/**
	 * Listeners are dismissed only when an order state arrives; its fields are not read.
	 */
	override fun onCreateOrder(eventHandle: ISudFSMStateHandle?, state: G2AState.MGCommonGameCreateOrder?) {
		state?.let { state ->
			createOrderCallbacks.value.clone().let { callbacks ->
				callbacks.forEach { _, callback ->
					callback?.onDismiss()
				}
			}
		}
		AppConfig.respond(eventHandle)
	}

	/**
	 * Every listener gets onGameReady whatever sound state value arrives.
	 */
	override fun onSoundStateChanged(eventHandle: ISudFSMStateHandle?, state: G2AState.MGCommonGameSoundState?) {
		AppLogger.instance.log(TAG, "onGameMGCommonGameSoundState state = ${state?.state}")
		gameStateCallbacks.value.clone().let { callbacks ->
			callbacks.forEach { _, callback ->
				callback?.onGameReady()
			}
		}
		AppConfig.respond(eventHandle)
	}

	/**
	 * Returns true for the four player states handled here, each of which replies through
	 * AppConfig.respond; any other state string returns false without a reply. Without a state
	 * manager, the handled branches skip roster updates and listener calls but still reply and
	 * return true.
	 */
	override fun onPlayerStateChanged(eventHandle: ISudFSMStateHandle?, userId: String?, state: String?, dataJson: String?): Boolean {
		AppLogger.instance.log(TAG, "onPlayerStateChange userId = $userId state = $state dataJson = $dataJson")
		return when (state) {
			"mg_common_player_captain" -> {
				// A true isCaptain makes userId the captain; a false one clears the field only if
				// that same user held it. For example, with A as captain, "B is not captain"
				// leaves A in place. Listeners are notified even when dataJson fails to parse.
				val model = JsonUtils.fromJson(G2AState.MGCommonPlayerCaptain::class.java, dataJson)
				stateManager?.let { manager ->
					if (model != null) {
						if (model.isCaptain) {
							manager.roster.roomId = userId
						} else if (manager.roster.roomId == userId) {
							manager.roster.roomId = null
						}
					}
					playerUiState = playerUiState.copy(roomId = manager.roster.roomId)
					playerStateCallbacks.value.clone().let { callbacks ->
						callbacks.forEach { _, callback ->
							callback?.onComplete()
						}
					}
				}
				AppConfig.respond(eventHandle)
				true
			}
			"mg_common_player_in" -> {
				// updatePlayerSeat gets the parsed model as is, then the snapshot takes new copies
				// of playerIds and seatGroups.
				val model = JsonUtils.fromJson(G2AState.MGCommonPlayerIn::class.java, dataJson)
				stateManager?.let { manager ->
					manager.roster.updatePlayerSeat(userId, model)
					playerUiState = playerUiState.copy(
						playerIds = ArrayList(manager.roster.playerIds),
						seatGroups = HashMap(manager.roster.seatGroups)
					)
					playerStateCallbacks.value.clone().let { callbacks ->
						callbacks.forEach { _, callback ->
							callback?.onComplete()
						}
					}
				}
				AppConfig.respond(eventHandle)
				true
			}
			"mg_common_player_ready" -> {
				// Ready adds userId to readyIds and not-ready removes it; a null model or userId
				// changes nothing, but listeners are still notified.
				val model = JsonUtils.fromJson(G2AState.MGCommonPlayerReady::class.java, dataJson)
				stateManager?.let { manager ->
					if (model != null && userId != null) {
						if (model.isReady) {
							manager.roster.readyIds.add(userId)
						} else {
							manager.roster.readyIds.remove(userId)
						}
					}
					playerUiState = playerUiState.copy(
						readyIds = HashSet(manager.roster.readyIds)
					)
					playerStateCallbacks.value.clone().let { callbacks ->
						callbacks.forEach { _, callback ->
							callback?.onComplete()
						}
					}
				}
				AppConfig.respond(eventHandle)
				true
			}
			"mg_common_player_playing" -> {
				// Stores the latest playing model per user, overwriting any earlier one; no
				// listener is notified and playerUiState is left unchanged.
				val model = JsonUtils.fromJson(G2AState.MGCommonPlayerPlaying::class.java, dataJson)
				stateManager?.let { manager ->
					if (model != null && userId != null) {
						manager.roster.playerStates[userId] = model
					}
				}
				AppConfig.respond(eventHandle)
				true
			}
			else -> {
				false
			}
		}
	}
}
