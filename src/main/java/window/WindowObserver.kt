package window

import android.app.Activity
import app.floating.FloatingBallView
import app.floating3.FloatingViewManager
import call.control.MatchManager
import com.dalrarel.live.call.ui.CallActivity

/**
 * The matching float window (FloatingBallView, whose click goes back into the match call): showing
 * while the match state shows the ball, in every activity but the call screen.
 */
object WindowObserver : FloatingViewManager<FloatingBallView>() {
    override fun isShowing(): Boolean = MatchManager.currentMatchState().isShowMatchBall()

    override fun getPositionListener(): ((Int, Int) -> Unit)? = { x, y ->
        marginX = x
        marginY = y
    }

    override fun isShownIn(activity: Activity): Boolean = activity !is CallActivity

    override fun getOrCreateView(activity: Activity): FloatingBallView = FloatingBallView(activity)

    override fun destroy() {}
}
