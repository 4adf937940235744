/*
 * Shows a popup, pinned to the top with no dimming, that invites the user into a hot room
 * described by guide, counts down from its stay duration and then closes itself. The fragment's
 * content is a ComposeView that stacks a host card, a room card and a pulsing invite button inside
 * a gradient box with a countdown and close control. onViewCreated sends an exposure statistic and
 * onDismiss sends a close statistic. The timeUp flag, set by the countdown, tells onDismiss
 * whether the close was automatic or manual. guide must be assigned before the view is created,
 * since the statistics and cards read it, and its null fields fall back to empty strings, empty
 * lists or zero.
 */
package app.privilege.ui

import app.call.coroutine.CloseGiftDialogAction
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.glide4.OnlineCountBadge
import app.base2.BaseViewState
import app.base2.ViewModelLazy
import com.dalrarel.basic.ui.compose.image.glide.GlideAsyncImage
import com.dalrarel.live.call.viewmodel.UserGuideViewModel
import com.live.darling.R
import com.live.darling.data.model.call.HotRoomGuide
import com.live.darling.data.model.room.RoomInfo
import com.live.darling.data.model.user.BizUserInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.logging.AppLogger
import app.pagecache.CacheProvider
import app.room.ui.RoomTagList
import app.helpers.CommonHelper
import app.misc2.EventTracker as StatEvent
import app.blur.heightSpacer as VerticalSpacer
import app.blur.throttledClickDefault as onTap

class HotRoomInviteDialog : HiltPopupFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getTheme() = R.style.wb

    override fun getContentWidth() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getDimAmount() = 0f

    override fun getGravity() = Gravity.TOP

    /**
     * Taps outside do not close the popup; it ends through the countdown, the close row or the
     * invite button.
     */
    override fun shouldCancelOnTouchOutside() = false

    override fun isFullScreen() = true

    /**
     * Source of the host, room and stay duration; a null guide gives blank cards, empty statistic
     * fields and a three-second countdown.
     */
    var guide: HotRoomGuide? = null
    /**
     * When true, onDismiss sends no close statistic.
     */
    var actionTaken = false

    // Fragment-scoped view model; the dialog itself is also handed to the delegate as its host.
    private val viewModel: UserGuideViewModel by run {
        // The lazy owner resolves to this fragment, so the store, default factory and creation
        // extras all come from the fragment; the as? checks fall back to the fragment's own
        // factory or to empty extras.
        val owner = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this }
        ViewModelLazy(
            { this },
            UserGuideViewModel::class,
            { owner.value.viewModelStore },
            {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: defaultViewModelProviderFactory
            },
            {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
        )
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return ComposeView(inflater.context).apply {
            setContent {
                showDialogContent()
            }
        }
    }

    /**
     * Set by the countdown when it runs out; onDismiss reads it to tag the close as auto or
     * manual.
     */
    private var timeUp = false
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset for each new view so a recreated view does not inherit a finished countdown, which
        // would also stop the loop before its first pass.
        timeUp = false
        viewModel.dispatchEvent(CloseGiftDialogAction.INSTANCE)
        val roomInfo = guide?.room
        val user = guide?.user
        val roomId = roomInfo?.roomId?.toString() ?: ""
        val onlineUsers = roomInfo?.onlineCount?.toString() ?: ""
        // joinToString uses its default comma-and-space separator, so tags with ids 3 and 7 give
        // "3, 7"; a null list gives an empty string.
        val tags = roomInfo?.tags?.joinToString { it.id.toString() } ?: ""
        val inviteUid = user?.uid?.toString() ?: ""
        // The same four fields go to the debug log and to the statistic event, with missing values
        // sent as empty strings.
        AppLogger.d(
            "StatisticUtil",
            "action:hot_room_invitation_popup_expose,room_id:$roomId,room_online_users:$onlineUsers,room_tags:$tags,invite_uid:$inviteUid"
        )
        val event = StatEvent("hot_room_invitation_popup_expose")
        event.put("room_id", roomId)
        event.put("room_online_users", onlineUsers)
        event.put("room_tags", tags)
        event.put("invite_uid", inviteUid)
        event.priority = 0
        event.send()
    }

    override fun onUiEvent(state: BaseViewState) {

    }


    @Composable
    fun showDialogContent() {
        showCountdownContent {
            Column(modifier = Modifier.padding(13.dp)) {
                showHostCard(guide?.user)
                VerticalSpacer(10.dp)
                showRoomCard(guide?.room)
                VerticalSpacer(12.dp)
                showInviteHint()
            }
        }
    }

    @Composable
    fun showCountdownContent(content: @Composable BoxScope.() -> Unit) {
        // Starts at stayDuration seconds but never below 3: a duration of 5 starts at 5, while
        // null, 0 or 2 start at 3. remember keeps the count across recompositions.
        var time by remember { mutableIntStateOf(maxOf(guide?.stayDuration ?: 0L, 3L).toInt()) }
        LaunchedEffect(Unit) {
            // Each pass waits one second. When the next value would be 0, the label stays at 1 and
            // timeUp is set instead, so a start of 5 shows 5, 4, 3, 2, 1 and dismisses five
            // seconds after composing. isActive ends the loop if the composition leaves first.
            while (isActive && time > 0 && !timeUp) {
                delay(1000)
                val next = time - 1
                if (next == 0) {
                    timeUp = true
                } else {
                    time = next
                }
            }
            // Only a countdown that ran out dismisses here; a cancelled loop leaves timeUp false
            // and does nothing.
            if (timeUp) dismissAnimatedSuper()
        }
        Box(
            modifier = Modifier
                .statusBarsPadding()
                .padding(horizontal = 13.dp)
                .clip(RoundedCornerShape(18.dp))
                .fillMaxWidth()
                .wrapContentHeight()
                .background(
                    Brush.horizontalGradient(
                        listOf(Color(0xFFC67AFF), Color(0xFF7744E5))
                    )
                )
        ) {
            // Close row at the top-right corner, showing the remaining seconds; tapping it
            // dismisses with timeUp still false, so onDismiss reports a manual close.
            Row(
                modifier = Modifier
                    .onTap { dismissAnimatedSuper() }
                    .align(Alignment.TopEnd)
                    .padding(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    stringResource(R.string.vw, time.toString()),
                    color = Color(0x80FFFFFF),
                    fontSize = CommonHelper.dpToPxComposable(15),
                    fontWeight = FontWeight.Medium
                )
                Image(
                    painterResource(2131231309),
                    contentDescription = null,
                    modifier = Modifier.size(26.dp)
                )
            }
            // Drawn after the Row in the same Box, so the cards share its area with the countdown
            // row.
            content()
        }
    }

    @Composable
    fun showInviteHint() {
        // Scale held in float state so each animation frame only updates this value.
        val scale = remember { mutableFloatStateOf(1f) }
        LaunchedEffect(Unit) {
            // Pulses from 1 to 1.05 and back, 600 ms each way, a 1.2 s cycle; the loop runs until
            // the LaunchedEffect is cancelled when the button leaves composition.
            while (true) {
                animate(1f, 1.05f, animationSpec = tween(600)) { value, _ -> scale.floatValue = value }
                animate(1.05f, 1f, animationSpec = tween(600)) { value, _ -> scale.floatValue = value }
            }
        }
        // scale comes before the clip, background and click modifiers, so the whole rounded white
        // button grows on screen while its layout height stays 50 dp.
        Box(
            modifier = Modifier
                .scale(scale.floatValue, scale.floatValue)
                .padding(horizontal = 4.dp)
                .fillMaxWidth()
                .height(50.dp)
                .clip(RoundedCornerShape(25))
                .background(Color.White)
                .onTap {
                    // Dismisses with timeUp unchanged, so onDismiss reports this as a manual close
                    // while actionTaken is false.
                    dismissAnimatedSuper()
                },
            contentAlignment = Alignment.Center
        ) {
            Text(
                stringResource(R.string.y66),
                color = Color.Black,
                fontSize = CommonHelper.dpToPxComposable(16),
                fontWeight = FontWeight.Bold
            )
        }
    }

    @Composable
    fun showRoomCard(info: RoomInfo?, modifier: Modifier = Modifier) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(Color.Black.copy(alpha = 0.2f))
        ) {
            // A null room passes an empty model string, so the 70 dp cover has no image source.
            GlideAsyncImage(
                model = info?.cover ?: "",
                contentDescription = null,
                modifier = Modifier
                    .size(70.dp)
                    .clip(RoundedCornerShape(10.dp)),
                contentScale = ContentScale.Crop
            )
            // weight(1f) gives the text column the width left between the cover and the online
            // badge, and single-line ellipsis keeps long names from pushing the badge out.
            Column(
                modifier = Modifier
                    .padding(horizontal = 7.dp)
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Text(
                    info?.name ?: "",
                    color = Color.White,
                    fontSize = CommonHelper.dpToPxComposable(13),
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Text(
                    info?.intro ?: "",
                    color = Color.White.copy(alpha = 0.6f),
                    fontSize = CommonHelper.dpToPxComposable(11),
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                RoomTagList(tags = info?.tags ?: emptyList())
            }
            // Online count, 0 when the room is null, aligned to the bottom of the row.
            OnlineCountBadge(
                info?.onlineCount ?: 0L,
                modifier = Modifier
                    .padding(9.dp)
                    .align(Alignment.Bottom)
            )
        }
    }


    @Composable
    fun showHostCard(info: BizUserInfo?) {
        // The 50 dp end padding keeps the host text from running under the countdown row drawn at
        // the top-right of the box.
        Column(
            modifier = Modifier.padding(end = 50.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(R.string.myy),
                    color = Color.White,
                    fontSize = CommonHelper.dpToPxComposable(12),
                    fontWeight = FontWeight.Medium
                )
                GlideAsyncImage(
                    model = info?.avatar?.smallerUrl ?: "",
                    contentDescription = null,
                    modifier = Modifier
                        .padding(horizontal = 4.dp)
                        .size(30.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop
                )
                Text(
                    info?.nickname ?: "",
                    color = Color.White,
                    fontSize = CommonHelper.dpToPxComposable(12),
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            VerticalSpacer(4.dp)
            Text(
                stringResource(R.string.xee),
                color = Color.White,
                fontSize = CommonHelper.dpToPxComposable(14),
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis
            )
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Looks for a cache provider on the parent fragment first and then on the activity; if
        // neither implements CacheProvider, nothing is completed.
        val provider = parentFragment as? CacheProvider<*> ?: activity as? CacheProvider<*>
        // Runs on every dismissal, whatever the cause, before the close statistic.
        provider?.getCache()?.completeCurrent()
        if (!actionTaken) {
            // auto only when the countdown ran out; taps on the close row or invite button give
            // manual.
            val key = if (timeUp) "auto" else "manual"
            AppLogger.d("StatisticUtil", "action:hot_room_invitation_popup_close,type:$key")
            val event = StatEvent("hot_room_invitation_popup_close")
            event.put("type", key)
            event.priority = 0
            event.send()
        }
    }
}
