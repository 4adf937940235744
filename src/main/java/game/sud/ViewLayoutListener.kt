package game.sud

import android.view.ViewTreeObserver
import tech.sud.mgp.core.ISudFSMStateHandle

/** Answers the game's view-info request once the game view has been laid out. */
class ViewLayoutListener(private val game: SudGameImpl, private val handle: ISudFSMStateHandle?) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        game.gameView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        game.onLoadStart(handle)
    }
}
