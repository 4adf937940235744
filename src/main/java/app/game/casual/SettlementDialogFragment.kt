/*
 * Shows a centered, dimmed dialog whose Compose content is built by SettlementScreen around this
 * fragment, and which offers composables for the rank and confront kinds of GameSettle. When the
 * view is created it sends an exposure event naming the settle kind, and on dismissal it sends a
 * close event with the close reason. The current room id, read from the room session, goes into
 * both events. Follow and like state arrives through refreshUI and is kept in Compose state
 * collections, so composables that read them recompose on change.
 */
package app.game.casual

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.j0_2
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.helpers.CommonHelper
import com.dalrarel.feature.live.chat.viewmodel.game.RoomSocialViewModel
import com.live.darling.data.model.game.GameConfrontSettle
import com.live.darling.data.model.game.GameRankSettle
import com.live.darling.data.model.game.GameSettle
import com.live.darling.data.model.user.UserRelation
import com.live.darling.design.viewmodel.UserRelationState
import com.live.darling.design.viewmodel.UserRelationViewModel
import event.UserEvent
import kotlin.NoWhenBranchMatchedException
import app.blur.Banner
import app.blur.throttledClickDefault
import app.logging.AppLogger
import app.image.blur.glideModifier
import app.viewmodel.ViewModelHost
import app.room.RoomManager
import app.base2.BaseViewState
import app.base2.ViewModelUtils.viewModels

class SettlementDialogFragment : ComponentFragmentAlt() {

    /**
     * Must be a GameRankSettle or GameConfrontSettle before onViewCreated runs, since the exposure
     * event's popup type is chosen from it.
     */
    var settle: GameSettle? = null

    // Reported as the close reason when the dialog is dismissed.
    var autoDismissed: Boolean = false

    val userRelationViewModel: UserRelationViewModel by viewModels()
    val roomSocialViewModel: RoomSocialViewModel by viewModels()
    /**
     * Follow relations keyed by user id, updated from follow-status events and readable by the
     * composables.
     */
    val relationStateMap = mutableStateMapOf<Long, UserRelation>()
    /**
     * Ids of users reported by like events, in arrival order.
     */
    val likedUserIds = mutableStateListOf<Long>()

    /**
     * The dialog wraps its content width, dims the screen behind it at 0.75 and sits at the
     * center.
     */
    override fun getContentWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    override fun getDimAmount(): Float = 0.75f
    override fun getGravity(): Int = Gravity.CENTER
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return ComposeView(context = inflater.context).apply {
            setContent {
                SettlementScreen(this@SettlementDialogFragment).Content()
            }
        }
    }

    @Composable
    fun ComposeRankSettle(settle: GameSettle) {
        // Seeded from settle.countdown once and kept across recompositions; a later change to
        // settle does not reset it.
        val countDown = remember { mutableIntStateOf(settle.countdown) }

        // The Unit key starts the countdown loop only once, when this composable enters
        // composition, and cancels it when it leaves.
        LaunchedEffect(Unit) {
            countdownLoop(countDown, this@SettlementDialogFragment)
        }

        Box(
            modifier = Modifier
                .size(205.dp, 50.dp)
                .glideModifier(
                    model = com.live.darling.R.drawable.bg_rank_result_button
                )
                .throttledClickDefault(
                    onClick = CountdownFinishHandler(
                        this@SettlementDialogFragment
                    )
                ),
            contentAlignment = Alignment.Center,
        ) {
            // The current countdown value is formatted into the settlement_countdown string, so
            // the label updates each time countDown changes.
            Text(
                text = stringResource(
                    id = com.live.darling.R.string.settlement_countdown,
                    countDown.intValue.toString()
                ),
                color = Color(0xFF056017),
                fontSize = CommonHelper.dpToPxComposable(18),
                fontWeight = FontWeight.Bold,
            )
        }
    }

    @Composable
    fun ComposeConfrontSettle(settle: GameSettle) {
        Banner {
            SettlementBody(settle, this@SettlementDialogFragment).Content()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // With no room id available the event carries an empty room_id rather than being skipped.
        val roomId = getCurrentRoomId()?.toString() ?: ""
        // The flag is read only here, so it must be set before the dialog is dismissed for an
        // automatic close to be reported as "auto".
        val closeReason = if (this.autoDismissed) "auto" else "manual"
        val event = j0_2.g(
            AppLogger.instance,
            "StatisticUtil",
            "action:settlement_popup_close,room_id:$roomId,close_reason:$closeReason",
            "settlement_popup_close"
        )
        event.put("room_id", roomId)
        event.put("close_reason", closeReason)
        event.priority = 0
        event.send()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val roomId = getCurrentRoomId()?.toString() ?: ""
        // A rank settle gives "rank" and a confront settle gives "confront"; any other value makes
        // view creation throw.
        val popupType = when (settle) {
            is GameRankSettle -> "rank"
            is GameConfrontSettle -> "confront"
            // Also reached when no settle has been set.
            else -> throw NoWhenBranchMatchedException()
        }
        val event = j0_2.g(
            AppLogger.instance,
            "StatisticUtil",
            "action:settlement_popup_exposure,room_id:$roomId,popup_type:$popupType,game_result:",
            "settlement_popup_exposure"
        )
        event.put("room_id", roomId)
        event.put("popup_type", popupType)
        event.put("game_result", "")
        event.priority = 0
        event.send()
    }

    /**
     * Returns null when there is no current session, the session is not a ViewModelHost, or its
     * room info holds no id.
     */
    fun getCurrentRoomId(): Long? {
        val session = RoomManager.instance.currentSession
        return (session as? ViewModelHost)?.roomInfoViewModel?.roomId
    }

    override fun refreshUI(event: BaseViewState) {
        // Any other view state is ignored.
        when (event) {
            is UserRelationState.FollowStatusChange -> {
                val userId = event.uid
                // A user with no entry starts as a Stranger, so a follow event for uid 42 stores
                // Stranger().copy(isFollowed = true); an existing relation keeps its other fields.
                val currentRelation = relationStateMap[userId] ?: UserRelation.Stranger()
                relationStateMap[userId] =
                    currentRelation.copy(isFollowed = event.isFollow)
            }

            is UserEvent.OnLikeUser -> {
                val userId = event.uid
                likedUserIds.add(userId)
            }
        }
    }
}
