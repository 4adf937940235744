/*
 * A bottom-anchored, undimmed dialog fragment that shows room actions as Compose icon grids, built
 * from two lazily created menus whose entries depend on the current session's room data. The more
 * menu is assembled once, on first read, from the owner-or-admin flag, so later role changes only
 * reach it through refreshUI, which appends a room-punish entry when the user is a room checker.
 * refreshUI also updates the score entry's status icon after a mic-score change result. Clicks go
 * to small handler objects that receive this fragment.
 */
package app.room.ui4

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.Image
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalrarel.feature.live.chat.viewmodel.PublicMsgViewModel
import com.dalrarel.feature.live.chat.viewmodel.RoomMoreViewModel
import com.dalrarel.feature.live.chat.viewmodel.RoomUserViewModel
import com.live.darling.design.dialog.LoadingDialogManager
import com.live.darling.R
import app.base2.BaseViewState
import app.base2.ViewModelUtils.viewModels
import app.viewmodel.ViewModelHost
import app.room.RoomManager
import app.room3.RoomDataProvider
import app.live.room.MicScoreStateResult.ChangeMicScoreStateResult
import app.room.ui4.RoomMoreEvent as RoomMoreItem
import com.live.darling.data.network.WebUrls
import com.live.darling.design.dialog.share.ShareDialogFragment
import app.live.room.IdleEvent
import app.live.room.UserRolesChanged as UserRolesEvent
import app.blur.Banner
import app.blur.throttledClickDefault

class RoomMoreFragment : BaseInjectFragment2() {

    // Room data of the current session, null when the session hosts none
    val roomInfo: RoomDataProvider? by lazy {
        (RoomManager.instance.currentSession as? ViewModelHost)?.roomInfoViewModel
    }
    /**
     * Created on first use and needs an attached activity, since requireActivity throws otherwise.
     */
    val loadingDialog by lazy {
        LoadingDialogManager(requireActivity())
    }

    val roomMoreViewModel by viewModels<RoomMoreViewModel>()
    private val roomUserViewModel by viewModels<RoomUserViewModel>()
    val publicMsgViewModel by viewModels<PublicMsgViewModel>()

    /**
     * Kept as one instance so refreshUI can write to the same MutableState, which recomposes only
     * its badge. The badge starts as the "ran" icon when the seat score switch is on, and as
     * "unran" when it is off or roomInfo is null.
     */
    private val punishItem: RoomMoreItem by lazy {
        RoomMoreItem(R.drawable.ic_room_more_scroe, R.string.l4, mutableStateOf(if (roomInfo?.isSeatScoreSwitchOn == true) R.drawable.ic_seat_mic_ran else R.drawable.ic_seat_mic_unran)) {
            onClickMicScore()
        }
    }
    /**
     * Share is listed first for everyone; music and then the score entry follow only for owners or
     * admins, in that order.
     */
    val moreMenu: RoomMenu by lazy {
        RoomMenu(R.string.ap).apply {
            add(R.drawable.ic_room_more_share, R.string.dw) {
                onClickShare()
            }
            if (roomInfo?.isOwnerOrAdmin == true) {
                add(R.drawable.ic_room_more_music, R.string.s4) {
                    onClickMusic()
                }
            }
            if (roomInfo?.isOwnerOrAdmin == true) {
                // Added straight to items because this entry carries a status state, which
                // add(icon, text, onClick) does not take.
                items.add(punishItem)
            }
        }
    }
    /**
     * Holds only the dice entry and takes no role check, so every user sees it.
     */
    val managerMenu: RoomMenu by lazy {
        RoomMenu(R.string.rh).apply {
            add(R.drawable.ic_room_more_dice, R.string.m8) {
                onClickDice()
            }
        }
    }

    override fun getContentWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    // The sheet wraps its items at the window's bottom, on the room's colour (the window itself is transparent).
    override fun getContentHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * Zero keeps the room behind the sheet unshaded.
     */
    override fun getDimAmount(): Float {
        return 0f
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun createContentView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): View {
        // Sent each time the content view is built, before the lazy menus are first read below.
        roomUserViewModel.handleEvent(IdleEvent.INSTANCE)
        return ComposeView(requireContext()).apply {
            setBackgroundResource(R.color.room_bg)
            setContent {
                Column {
                    // Each menu gets its own Banner, the more menu above the manager menu.
                    renderMenu(moreMenu.items)
                    renderMenu(managerMenu.items)
                }
            }
        }
    }

    /**
     * States other than these two are ignored.
     */
    override fun refreshUI(event: BaseViewState) {
        when (event) {
            is ChangeMicScoreStateResult -> {
                // Dismissed whether or not the change succeeded.
                loadingDialog.dismiss()
                if (event.suc) {
                    // The icon is taken from roomInfo's current switch flag, not from the result;
                    // for example, a flag of true after success gives the "ran" icon.
                    punishItem.status?.value = if (roomInfo?.isSeatScoreSwitchOn == true) R.drawable.ic_seat_mic_ran else R.drawable.ic_seat_mic_unran
                }
            }

            is UserRolesEvent -> {
                if (event.roles.isRoomChecker) {
                    // Appended after the existing entries, with no status badge.
                    moreMenu.items.add(RoomMoreItem(R.drawable.ic_room_more_punish, R.string.jl, null, ::onClickPunishRoom))
                }
            }
        }
    }

    @Composable
    fun renderIcon(modifier: Modifier, icon: MutableState<Int>) {
        Image(
            painterResource(icon.value),
            null,
            modifier = modifier
        )
    }

    // Lays the items out four per row
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun renderMenuItems(items: List<RoomMoreItem>) {
        // Cells are spaced 12dp apart horizontally.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            maxItemsInEachRow = 4
        ) {
            // Each cell is 80dp tall and the whole column is the throttled click target.
            items.forEach { item ->
                Column(
                    modifier = Modifier
                        .height(80.dp)
                        .throttledClickDefault(item.onClick),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A 54x43dp box lets the 40dp icon sit centred, 3dp lower, while the badge
                    // overlays its top end.
                    Box(
                        modifier = Modifier
                            .width(54.dp)
                            .height(43.dp)
                    ) {
                        Image(
                            painterResource(item.icon),
                            null,
                            modifier = Modifier
                                .padding(top = 3.dp)
                                .size(40.dp)
                                .align(Alignment.Center)
                        )
                        // Optional state icon in the top end corner
                        item.status?.let {
                            renderIcon(Modifier.align(Alignment.TopEnd), it)
                        }
                    }
                    // 8dp gap before the label, which is white at 80% opacity and 12sp.
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        stringResource(item.text),
                        color = Color.White.copy(alpha = 0.8f),
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }

    @Composable
    fun renderMenu(items: List<RoomMoreItem>) {
        Banner {
            renderMenuItems(items)
        }
    }

    /**
     * A new handler is made and invoked with this fragment on every click.
     */
    private fun onClickMicScore() {
        MicScoreClickHandler(this)()
    }

    /**
     * Does nothing when roomInfo or its room id is null.
     */
    private fun onClickShare() {
        // The room's share sheet, as the top bar's share button opens it (scene "room", the room id).
        val roomId = roomInfo?.roomId ?: return
        ShareDialogFragment().apply {
            this.roomId = roomId.toString()
            // The dialog is shown in the child fragment manager, tagged with its class's simple
            // name.
            targetName = "room"
        }.show(childFragmentManager, ShareDialogFragment::class.java.simpleName)
    }

    private fun onClickMusic() {
        // As with the other actions, a fresh handler object is built per click and called at once.
        OpenMusicDialogAction(this)()
    }

    private fun onClickDice() {
        DiceClickHandler(this)()
    }

    /**
     * Opens the ban-room page with the room id passed as the room_id query parameter.
     */
    private fun onClickPunishRoom() {
        androidx.compose.material.v1_2.c.openWebPage(WebUrls.BAN_ROOM.getUrl() + "?room_id=" + roomInfo?.roomId, true)
    }

}
