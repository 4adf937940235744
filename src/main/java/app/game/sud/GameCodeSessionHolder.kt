package app.game.sud

import androidx.compose.material3.o0_2
import app.logging.AppLogger
import com.dalrarel.live.game.sud.EngineState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import permission.PermissionState
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * The Sud game manager: the engine's state, the game (its one GiftView) and each game package's
 * download state.
 */
object GameCodeSessionHolder {
    private const val TAG = "SudGameManager"

    // The Sud app id and key the engine is started with are not in the tree.
    private const val APP_ID = ""
    private const val APP_KEY = ""

    /** None until initEngine, Prepare while it runs, Init once the engine is up (None again on failure). */
    val engineState = MutableStateFlow(EngineState.None)

    /** Download state per game id. */
    val sessions = ConcurrentHashMap<String, MutableStateFlow<DownloadInfo>>()

    /** Game ids whose package preload is still running. */
    val pendingSessions: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet())

    fun game(): GiftView? = SudGameProvider()

    fun giftView(): GiftView? = game()

    fun currentView(): GiftView? = game()

    fun initEngine() {
        val game = game() ?: return
        engineState.value = EngineState.Prepare
        game.sendGift(o0_2.i, APP_ID, APP_KEY, PermissionState.isTestEnv(), object : GameLoader.Callback {
            override fun onSuccess() {
                engineState.value = EngineState.Init
            }

            override fun onFailure(code: Int, message: String?) {
                AppLogger.instance.error(TAG, "initSDK onFailure code=$code, msg=$message")
                engineState.value = EngineState.None
            }
        })
    }

    private fun session(mgId: String): MutableStateFlow<DownloadInfo> =
        sessions.getOrPut(mgId) { MutableStateFlow(DownloadInfo(mgId, 0L, Outcome.Empty.INSTANCE)) }

    @JvmStatic
    fun observe(mgId: String): StateFlow<DownloadInfo> = session(mgId)

    /** Preloads the game's package; its session ends in Success or Fail. */
    @JvmStatic
    fun load(mgId: String) {
        updateDownload(session(mgId), DownloadInfo(mgId, 0L, Outcome.Empty.INSTANCE))
        pendingSessions.add(mgId)
        game()?.showConfirm(
            o0_2.i,
            arrayListOf(mgId),
            { id ->
                pendingSessions.remove(id)
                updateDownload(session(id), DownloadInfo(id, session(id).value.progress, Outcome.Success.INSTANCE))
            },
            { code -> PendingDownloadJob(code).run() },
            { id, progress -> updateDownload(session(id), DownloadInfo(id, progress, Outcome.Empty.INSTANCE)) }
        )
    }

    fun closeSession(mgId: String) {
        updateDownload(session(mgId), DownloadInfo(mgId, 0L, Outcome.Cancelled.INSTANCE))
    }

    fun updateDownload(flow: MutableStateFlow<DownloadInfo>, info: DownloadInfo) {
        flow.value = info
    }
}
