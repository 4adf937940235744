/*
 * Shows a centered dialog with a fixed-width Compose card: a title taken from sourceTag and three
 * stacked pill buttons wired through throttledClickDefault to StayRoomAction, SwitchRoomAction and
 * LeaveGameAction. When its view is created, it reads the current room session from RoomManager
 * and classifies the user as gaming, waiting or viewer from seat and countdown state. It then
 * sends an exposure event carrying the room id and that type. Every session read casts to
 * ExtendedViewModelHost and falls back to false or 0 when the session is missing or of another
 * type.
 */
package app.game.casual

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.o0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.j0_2
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.helpers.CommonHelper
import com.live.darling.R
import dagger.hilt.EntryPoints
import app.blur.heightSpacer
import app.blur.throttledClickDefault
import app.live.room2.RoomEntryPoint
import app.logging.AppLogger
import app.viewmodel.ExtendedViewModelHost
import app.room.RoomManager
import app.base2.BaseViewState

class ExitConfirmDialogFragment : ComponentFragment() {
    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Read when the content first composes, and null shows an empty title. It is not Compose
     * state, so setting it later does not by itself update the shown text.
     */
    var sourceTag: String? = null
    /**
     * The Hilt lookup runs only when value is first read; Kotlin's default lazy is synchronized,
     * so a successful lookup happens once per fragment instance.
     */
    val serviceLazy = lazy {
        EntryPoints.get(o0_2.i, RoomEntryPoint::class.java).repository
    }

    /**
     * The card sizes itself to the 310dp column.
     */
    override fun getGravity(): Int = Gravity.CENTER
    override fun getContentWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    override fun getContentHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        // requireActivity throws IllegalStateException if the fragment is not attached when the
        // content view is requested.
        return ComposeView(requireActivity()).apply {
            setContent { ExitConfirmContent(sourceTag ?: "") }
        }
    }

    /**
     * No view state drives this dialog; the card depends only on sourceTag.
     */
    override fun refreshUI(state: BaseViewState) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // False unless the session is an ExtendedViewModelHost whose seat provider exists and
        // reports the current user as seated.
        val isOnMic = (RoomManager.instance.currentSession as? ExtendedViewModelHost)?.seatListProvider?.isCurrentUserOnSeat() ?: false
        val isRoundActive = (RoomManager.instance.currentSession as? ExtendedViewModelHost)?.casualGameViewModel?.countDownActive ?: false

        // The seat is checked first. A seated user gives gaming while the countdown is active and
        // waiting otherwise; an unseated user is always viewer, whatever the round state.
        val popupType = when {
            isOnMic -> if (isRoundActive) "gaming" else "waiting"
            else -> "viewer"
        }

        // Falls back to 0 when no session room id can be read.
        val roomId = ((RoomManager.instance.currentSession as? ExtendedViewModelHost)
            ?.roomInfoViewModel
            ?.roomId) ?: 0L

        // The event text repeats both values as comma-separated key:value pairs, e.g. room 123 as
        // a viewer gives
        // action:fun_exit_confirmation_popup_exposure,room_id:123,popup_type:viewer; the same
        // values are then also put as separate keys, with priority 0, before send().
        val payload = j0_2.g(
            AppLogger.instance,
            "StatisticUtil",
            buildString {
                append("action:fun_exit_confirmation_popup_exposure")
                append(",room_id:")
                append(roomId.toString())
                append(",popup_type:")
                append(popupType)
            },
            "fun_exit_confirmation_popup_exposure"
        )
        payload.put("room_id", roomId.toString())
        payload.put("popup_type", popupType)
        payload.priority = 0

        payload.send()
    }

    /**
     * Lays out a 310dp white card with 16dp corners holding the title and then three 250x44dp
     * buttons whose 22dp radius gives fully rounded ends. From top to bottom the gaps are 20, 20,
     * 16, 16 and 30dp.
     */
    @Composable
    private fun ExitConfirmContent(title: String) {
        Column(
            modifier = Modifier
                .width(310.dp)
                .background(Color.White, RoundedCornerShape(16.dp))
        ) {
            Spacer(Modifier.height(20.dp))
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = 24.dp),
                fontSize = CommonHelper.dpToPxComposable(18),
                color = Color(0xFF0B0C20),
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
            heightSpacer(20.dp)
            // The only button with the cyan-to-green gradient; its action receives this fragment.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .width(250.dp)
                    .height(44.dp)
                    .background(
                        Brush.linearGradient(listOf(Color(0xFF31E4DC), Color(0xFF29FF7B))),
                        RoundedCornerShape(22.dp)
                    )
                    .throttledClickDefault(onClick = StayRoomAction(this@ExitConfirmDialogFragment)),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.qh),
                    modifier = Modifier.padding(horizontal = 24.dp),
                    fontSize = CommonHelper.dpToPxComposable(16),
                    color = Color(0xFF0B0C20),
                    fontWeight = FontWeight.Medium
                )
            }
            heightSpacer(16.dp)
            // A grey button; SwitchRoomAction also receives this fragment.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .width(250.dp)
                    .height(44.dp)
                    .background(Color(0xFFF4F5F7), RoundedCornerShape(22.dp))
                    .throttledClickDefault(onClick = SwitchRoomAction(this@ExitConfirmDialogFragment)),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.gb),
                    modifier = Modifier.padding(horizontal = 24.dp),
                    fontSize = CommonHelper.dpToPxComposable(16),
                    color = Color(0xFF677383),
                    fontWeight = FontWeight.Medium
                )
            }
            heightSpacer(16.dp)
            // LeaveGameAction is passed as is, with no reference to this dialog.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .width(250.dp)
                    .height(44.dp)
                    .background(Color(0xFFF4F5F7), RoundedCornerShape(22.dp))
                    .throttledClickDefault(onClick = LeaveGameAction),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.uv),
                    modifier = Modifier.padding(horizontal = 24.dp),
                    fontSize = CommonHelper.dpToPxComposable(16),
                    color = Color(0xFF677383),
                    fontWeight = FontWeight.Medium
                )
            }
            heightSpacer(30.dp)
        }
    }
}
