/*
 * Watches the shared engine state and, whenever it reports Init, replaces the current game with a
 * view built from the launch parameters and adds it to the container. GameStartJob only hands its
 * arguments to GameInitCollector and suspends while collecting; the collector does the work.
 */
package app.game.sud

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.logging.AppLogger
import com.dalrarel.live.game.sud.EngineState
import kotlinx.coroutines.flow.FlowCollector

class GameStartJob(
    private val activity: FragmentActivity,
    private val uid: String?,
    private val roomId: String,
    private val code: String,
    private val gameId: Long,
    private val language: String,
    private val container: ViewGroup
) {
    /**
     * Suspends for as long as engineState is being collected; every emitted state goes through the
     * same collector.
     */
    suspend fun run() {
        GameCodeSessionHolder.engineState.collect(
            GameInitCollector(
                activity = activity,
                uid = uid,
                roomId = roomId,
                code = code,
                gameId = gameId,
                language = language,
                container = container
            )
        )
    }

    class GameInitCollector(
        private val activity: FragmentActivity,
        private val uid: String?,
        private val roomId: String,
        private val code: String,
        private val gameId: Long,
        private val language: String,
        private val container: ViewGroup
    ) : FlowCollector<EngineState> {
        override suspend fun emit(value: EngineState) {
            // States other than Init are ignored, so nothing is torn down or created for them.
            if (value == EngineState.Init) {
                // Whatever game() returns is destroyed before a view is requested from game()
                // again.
                GameCodeSessionHolder.game()?.destroy()

                try {
                    val gameView = GameCodeSessionHolder.game()?.createView(
                        activity,
                        uid,
                        roomId,
                        code,
                        gameId,
                        language
                    )
                    AppLogger.instance.log(
                        tag = "SudGameManager",
                        msg = "initSDK onSuccess sudGame=${GameCodeSessionHolder.game()}, uid = $uid, roomId=$roomId, code=$code, loadMG result:${gameView != null}"
                    )
                    // A null view is only logged, leaving the container unchanged.
                    if (gameView != null) {
                        // The two -1 values are MATCH_PARENT for width and height, so the game
                        // view fills the container.
                        container.addView(gameView, -1, -1)
                    }
                } catch (e: Exception) {
                    // Any exception from creating or adding the view is printed and dropped, so
                    // later Init states are still handled.
                    e.printStackTrace()
                }
            }
        }
    }
}
