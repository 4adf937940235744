/*
 * Shows a full-width banner at the top of the screen that invites the user into a casual game
 * room, with the game's image and name, a close icon and a play button that counts down from five.
 * When the countdown runs out, or when the button is tapped, play opens the match room page unless
 * a match has already succeeded, and then dismisses the dialog. The hasAutoClosed flag is shared
 * by the countdown and onViewCreated. On dismissal the dialog tells the host's cache that the
 * current item is complete.
 */
package gameroom

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.o0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.base2.BaseViewState
import app.blur.throttledClickDefault
import androidx.compose.runtime.mutableIntStateOf
import mapper.OrientationLabels
import gift.BaseDialogFragment
import call.control.MatchManager
import app.locator.Services
import app.pagecache.CacheProvider
import app.helpers.CommonHelper
import com.live.darling.R
import com.live.darling.data.model.game.CasualGameType
import com.live.darling.data.model.localmodel.live.GameRoomEnterInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class GameRoomFragment : BaseDialogFragment() {

    private val themeRes: Int = R.style.wb

    /**
     * Must be set before the content is composed outside preview mode, because the layout and play
     * both read it; reading it while unset throws.
     */
    lateinit var roomInfo: GameRoomEnterInfo
    /**
     * Set only by the countdown when it runs out; it stops the loop and tells the effect to call
     * play.
     */
    private var hasAutoClosed = false

    override fun isFullScreen(): Boolean = true

    override fun getContentHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getContentWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getTheme(): Int = themeRes

    override fun getGravity(): Int = Gravity.TOP

    /**
     * A dim of 0 leaves the screen behind the dialog undarkened, and with cancel-on-touch-outside
     * off, taps outside the banner do not close it.
     */
    override fun getDimAmount(): Float = 0f

    override fun shouldCancelOnTouchOutside(): Boolean = false

    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)

        // The parent fragment is tried first, then the activity; if neither is a CacheProvider,
        // nothing is completed.
        val host = (parentFragment as? CacheProvider<*>)
            ?: (activity as? CacheProvider<*>)

        host?.cache?.completeCurrent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears the flag for a new view; if it stayed true, a fresh countdown effect would skip
        // its loop and call play at once.
        hasAutoClosed = false
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return ComposeView(inflater.context).apply {
            setContent { renderContent() }
        }
    }

    override fun onUiEvent(state: BaseViewState) {}

    @Composable
    private fun renderContent() {
        // Previews have no room info, so they show the Uno layout.
        val roomType = if (LocalInspectionMode.current) CasualGameType.Uno else roomInfo.gameType
        // remember keeps the count across recompositions, so each tick changes the shown number
        // without restarting at 5.
        val countdownState = remember { mutableIntStateOf(5) }

        // Counts down once per second; when it would reach zero the room is opened.
        LaunchedEffect(Unit) {
            // Trace from 5: after each one-second delay the label goes to 4, 3, 2 and 1. On the
            // fifth tick remaining is 0, so the flag is set instead, the label stays at 1, and the
            // loop ends about five seconds in.
            while (isActive && countdownState.intValue > 0 && !hasAutoClosed) {
                delay(1_000)
                val remaining = countdownState.intValue - 1

                if (remaining == 0) {
                    hasAutoClosed = true
                } else {
                    countdownState.intValue = remaining
                }
            }

            // play runs only when the flag is set; if the effect is cancelled during delay, it
            // throws out of the block before reaching this check.
            if (hasAutoClosed) {
                play()
            }
        }

        Box(
            modifier = Modifier
                .navigationBarsPadding()
                .padding(horizontal = 12.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(
                    brush = Brush.linearGradient(listOf(Color(0xFF43FB8A), Color(0xFF76F2FC))),
                )
        ) {

            Icon(
                painter = painterResource(R.drawable.to),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .padding(end = 9.dp)
                    .align(Alignment.TopEnd)
                    .throttledClickDefault {
                        // Closes the banner without opening the room.
                        dismissWithAnimation()
                    },
                tint = Color(0xFF8E9197),
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(
                        id = when (roomType) {
                            CasualGameType.Ludo -> R.drawable.tm
                            CasualGameType.Uno -> R.drawable.to
                            CasualGameType.Domino -> R.drawable.tl
                            CasualGameType.Carrom -> R.drawable.tk
                        }
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .size(60.dp)
                        .clip(RoundedCornerShape(10.dp))
                )

                // Takes the width left between the image and the button; the game's name resource
                // fills the string template.
                Text(
                    modifier = Modifier.weight(1f),
                    text = stringResource(
                        R.string.zo,
                        stringResource(OrientationLabels.getGameTypeNameRes(roomType))
                    ),
                    color = Color(0xFF121212),
                    fontSize = CommonHelper.dpToPxComposable(14f),
                    fontWeight = FontWeight.Bold
                )

                // The white pill is the play button: a tap opens the room at once, without waiting
                // for the countdown.
                Box(
                    modifier = Modifier
                        .padding(end = 15.dp)
                        .wrapContentWidth()
                        .height(38.dp)
                        .clip(RoundedCornerShape(25.dp))
                        .background(Color.White)
                        .throttledClickDefault(::play)
                        .padding(horizontal = 15.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Shows the current count, 5 down to 1, because the loop never stores 0.
                    Text(
                        text = stringResource(R.string.ai, countdownState.intValue.toString()),
                        color = Color(0xFF121212),
                        fontSize = CommonHelper.dpToPxComposable(14f),
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }

    private fun play() {
        // The match state is MatchManager's.
        val tracker = MatchManager

        // The room page is started only when the current match has not succeeded; otherwise only
        // the dismissal below runs.
        if (tracker.currentMatchState().isMatchSuc().not()) {
            val info = roomInfo
            val route = Services.getBinding().activityRequest(o0_2.i, "match_game_room")
            route.putString("gameCode", info.gameType.gameCode)
            route.putLong(info.roomId, "roomId")
            route.putString("pageFrom", info.enterSource)
            route.putString("invite_token", info.inviteToken)
            route.putBoolean("canBeViewer", info.canBeViewer)
            route.start()
        }

        // Dismissal happens on every call, whether or not the room page was started, so both the
        // countdown and the button close the dialog.
        dismissAnimatedSuper()
    }
}
