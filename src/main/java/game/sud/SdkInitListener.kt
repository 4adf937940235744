package game.sud

import app.game.sud.GameLoader
import tech.sud.mgp.core.ISudListenerInitSDK

/** The game SDK's init outcome, passed on to the engine's caller. */
class SdkInitListener(private val game: SudGameImpl, private val callback: GameLoader.Callback?) : ISudListenerInitSDK {
    override fun onSuccess() {
        callback?.onSuccess()
    }
}
