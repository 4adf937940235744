/*
 * Shows a game-room team-up invitation as a dialog pinned to the top of the screen, with no dim
 * behind it, whose Compose content counts down and then closes itself. The caller must set event
 * before the view is created, because every read of the invite goes through inviteEvent(), which
 * asserts it is non-null. createContentView reports an exposure event and passes the invite's
 * scene to the view model, then InviteContent renders the invite. The close icon and the expired
 * countdown both end in closeInvite, which sends a reject operation, while the accept button opens
 * the game room and sends an accept operation. Every path dismisses the dialog, and onDismiss then
 * completes the current cache item.
 */
package app.privilege.ui

import gift.BaseDialogFragment

import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.v1_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.base2.BaseViewState
import app.base2.ViewModelLazy
import app.blur.throttledClickDefault as throttleClick
import com.dalrarel.basic.ui.compose.image.glide.GlideAsyncImage as GlideImage
import com.dalrarel.live.app.viewmodel.GameInviteEvent
import com.dalrarel.live.app.viewmodel.GameRoomInviteHandlerViewModel
import com.live.darling.R
import com.live.darling.data.model.game.GameInviteOperate
import com.live.darling.data.model.game.GameInviteSceneKt
import com.live.darling.libs.event.model.GameRoomInviteEvent
import permission.PermissionState
import app.helpers.CommonHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.logging.AppLogger
import app.pagecache.CacheProvider
import app.misc2.EventTracker
import app.glide4.OnlineCountBadge as AmountBadge

/**
 * 游戏房组队邀请弹窗
 * 使用 Compose 实现
 */
class GameRoomInviteDialog : BaseDialogFragment() {

    // ViewModel 以当前弹窗自身作为 ViewModelStoreOwner
    private val viewModel: GameRoomInviteHandlerViewModel by run {
        // The owner is this dialog, so the view model lives in the dialog's own ViewModelStore
        // rather than in the host activity's; the lazy only ever returns this instance.
        val owner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { this@GameRoomInviteDialog }
        // The factory and extras lambdas prefer the owner's defaults and fall back to the dialog's
        // default factory and to empty creation extras.
        ViewModelLazy(
            { this },
            GameRoomInviteHandlerViewModel::class,
            { owner.viewModelStore },
            {
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: defaultViewModelProviderFactory
            },
            {
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
        )
    }

    /** 邀请事件 */
    var event: GameRoomInviteEvent? = null

    /** 是否超时关闭 */
    var timedOut: Boolean = false

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        // Falls back to an empty string when the game info or its type is missing.
        val gameType = inviteEvent().gameInfo?.type?.gameCode ?: ""
        // toString() is called on a nullable uid, so a missing user or uid produces the text
        // "null" rather than an empty value.
        val inviteUserId = inviteEvent().bizUserInfo?.uid.toString()
        val statics = GameInviteSceneKt.toStatics(inviteEvent().scene)
        // The same three values are written to the log and then sent as a tracked event.
        AppLogger.i(
            "StatisticUtil",
            "action:game_invitation_popup_exposure,game_id:${gameType},invite_user_id:${inviteUserId}," +
                "scene:${statics}"
        )
        EventTracker("game_invitation_popup_exposure").apply {
            put("game_id", gameType)
            put("invite_user_id", inviteUserId)
            put("scene", statics)
            priority = 0
            send()
        }
        // The scene reaches the view model before the content is built, so it is already set when
        // an accept or reject operation is sent from this dialog.
        viewModel.handleEvent(GameInviteEvent.SceneChanged(inviteEvent().scene))

        // The invite is read once here and passed into InviteContent as its parameter.
        return ComposeView(inflater.context).apply {
            setContent {
                InviteContent(inviteEvent())
            }
        }
    }

    /**
     * View-state updates are ignored; this dialog only sends events to the view model.
     */
    override fun onUiEvent(state: BaseViewState) {}

    /**
     * The base dismissal runs first, then the cache item is completed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A parent fragment that provides the cache takes precedence over the activity. This runs
        // on every dismissal (accept, reject or timeout), so the home queue's current event is
        // always completed when the popup goes away.
        val cacheProvider = parentFragment as? CacheProvider<*> ?: activity as? CacheProvider<*>
        cacheProvider?.getCache()?.completeCurrent()
    }

    /**
     * Wrap-content width for the window; the card inside still fills the width it is given.
     */
    override fun getContentWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * Zero dim amount leaves the screen behind fully visible while the invite is shown.
     */
    override fun getDimAmount(): Float {
        return 0F
    }

    /**
     * Top gravity pairs with statusBarsPadding in the content to keep the card just below the
     * status bar.
     */
    override fun getGravity(): Int = Gravity.TOP

    /**
     * Throws a NullPointerException if event was never assigned.
     */
    fun inviteEvent(): GameRoomInviteEvent {
        return event!!
    }

    /**
     * manual is true for the close icon and false for countdown expiry. Both paths send a reject
     * operation first, so closing in either way declines the invite.
     */
    private fun closeInvite(manual: Boolean) {
        viewModel.handleEvent(GameInviteEvent.Invite(GameInviteOperate.OPERATE_REJECT, inviteEvent().roomId, inviteEvent().scene))
        // Becomes the close_reason value: "manual" or "auto".
        val closeReason = if (manual) "manual" else "auto"
        val statics = GameInviteSceneKt.toStatics(inviteEvent().scene)
        AppLogger.i("StatisticUtil", "action:game_invitation_popup_close,close_reason:${closeReason},scene:${statics}")
        EventTracker("game_invitation_popup_close").apply {
            put("close_reason", closeReason)
            put("scene", statics)
            priority = 0
            send()
        }

        // Dismissal then triggers onDismiss, which completes the cache item.
        dismissWithAnimation()
    }

    /**
     * 邀请弹窗内容
     */
    @Composable
    fun InviteContent(event: GameRoomInviteEvent) {
        // 倒计时状态
        val countdown = remember { mutableIntStateOf(event.showDuration.toInt()) }

        // 倒计时协程, 倒计时结束后自动关闭
        LaunchedEffect(Unit) {
            // Ticks once per second. With showDuration 3, the text shows 3, then 2, then 1. On the
            // third tick remaining is 0, so timedOut is set without writing 0, the text never
            // shows 0, and the loop exits. If showDuration is 0 or negative, the loop never runs,
            // timedOut stays false and the dialog does not close itself. isActive ends the loop if
            // the composition is left.
            while (isActive && countdown.intValue > 0 && !timedOut) {
                delay(1000L)
                val remaining = countdown.intValue - 1
                if (remaining == 0) {
                    // timedOut is a public field that the loop condition also reads. If it is
                    // already true when the effect starts, the loop is skipped and the close
                    // happens at once.
                    timedOut = true
                } else {
                    countdown.intValue = remaining
                }
            }
            // Reached only after the loop ends normally; cancellation throws out of delay before
            // this check.
            if (timedOut) {
                closeInvite(false)
            }
        }

        // Card with 13dp side margins, 18dp rounded corners, a horizontal gradient and 16dp inner
        // padding. The close icon and the countdown text are both aligned to the top end. The
        // countdown is offset 8dp down and 40dp in from the end so it sits beside the icon.
        Box(
            modifier = Modifier
                .statusBarsPadding()
                .padding(horizontal = 13.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(RoundedCornerShape(18.dp))
                .background(Brush.horizontalGradient(listOf(Color(0xFF24D4BF), Color(0xFF1097A7))))
                .padding(16.dp)
        ) {
            // 关闭按钮
            Image(
                painter = painterResource(2131231271),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .throttleClick { closeInvite(true) }
            )

            // 倒计时
            Text(
                text = stringResource(R.string.vw, countdown.intValue.toString()),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 8.dp, end = 40.dp),
                color = Color(0x80FFFFFF),
                fontSize = CommonHelper.dpToPxComposable(15),
                fontWeight = FontWeight.Medium
            )

            // Stacks the inviter row, the message, the game card and the accept button.
            Column(modifier = Modifier) {
                // 邀请人: 头像 + 昵称
                Row(
                    modifier = Modifier.padding(bottom = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // 30dp image with a 15dp corner radius, so the avatar is drawn as a circle; a
                    // missing URL is passed as an empty string.
                    GlideImage(
                        model = event.bizUserInfo?.avatar?.url ?: "",
                        contentDescription = null,
                        modifier = Modifier
                            .size(30.dp)
                            .clip(RoundedCornerShape(15.dp)),
                        contentScale = ContentScale.Crop
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    // The 40dp end padding keeps the nickname clear of the icon and countdown at
                    // the top end.
                    Text(
                        text = event.bizUserInfo?.nickname ?: "",
                        modifier = Modifier.padding(end = 40.dp),
                        color = colorResource(R.color.xrr),
                        fontSize = 12.sp
                    )
                }

                Spacer(modifier = Modifier.height(4.dp))

                // 消息内容
                Text(
                    text = stringResource(R.string.h9, event.gameInfo?.gameName ?: ""),
                    color = colorResource(R.color.xrr),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )

                // Separates the message from the game card.
                Spacer(modifier = Modifier.height(10.dp))

                // 游戏信息卡片
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(10.dp))
                        .background(colorResource(R.color.hi))
                ) {
                    // Cover, name, a weighted spacer, then the optional debug label and the
                    // right-hand column, which the spacer pushes to the end.
                    Row(
                        modifier = Modifier.padding(12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        GlideImage(
                            model = event.gameInfo?.image ?: "",
                            contentDescription = null,
                            modifier = Modifier
                                .size(70.dp)
                                .clip(RoundedCornerShape(10.dp)),
                            contentScale = ContentScale.Crop
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        Text(
                            text = event.gameInfo?.gameName ?: "",
                            color = colorResource(R.color.xrr),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Medium
                        )
                        // Takes all remaining width in the row.
                        Spacer(modifier = Modifier.weight(1f))
                        // 调试环境下显示场景
                        if (PermissionState.isDebugEnabled()) {
                            // Shows the raw scene name only when debugging is enabled.
                            Text(
                                text = event.scene.name,
                                color = Color.DarkGray,
                                fontSize = 16.sp
                            )
                        }
                        // Corner image at the top right, a 20dp gap, then the online-count badge.
                        Column(modifier = Modifier) {
                            GlideImage(
                                model = event.gameInfo?.cornerImage ?: "",
                                contentDescription = null,
                                modifier = Modifier
                                    .size(24.dp)
                                    .align(Alignment.End)
                                    .clip(RoundedCornerShape(4.dp)),
                                contentScale = ContentScale.Crop
                            )
                            Spacer(modifier = Modifier.height(20.dp))
                            // The badge appears only for a positive count, which is widened to
                            // Long for the badge.
                            if (event.onlineNum > 0) {
                                AmountBadge(event.onlineNum.toLong(), Modifier.align(Alignment.End))
                            }
                        }
                    }
                }

                Spacer(modifier = Modifier.height(15.dp))

                // 接受按钮
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .clip(RoundedCornerShape(25.dp))
                        .background(colorResource(R.color.tg))
                        .throttleClick {
                            // The room is opened only when game info is present. The accept
                            // operation, the click tracking and the dismissal still run when it is
                            // missing.
                            val gameInfo = inviteEvent().gameInfo
                            if (gameInfo != null) {
                                v1_2.openGameRoom(gameInfo.type, "invite", inviteEvent().roomId)
                            }
                            // Sent after the open call, with the same room id and scene the reject
                            // path uses.
                            viewModel.handleEvent(
                                GameInviteEvent.Invite(GameInviteOperate.OPERATE_ACCEPT, inviteEvent().roomId, inviteEvent().scene)
                            )
                            // The empty string stands in for a missing game code in the click log
                            // and event.
                            val gameType = inviteEvent().gameInfo?.type?.gameCode ?: ""
                            val statics = GameInviteSceneKt.toStatics(inviteEvent().scene)
                            AppLogger.i("StatisticUtil", "action:game_invitation_popup_click,game_id:${gameType},scene:${statics}")
                            EventTracker("game_invitation_popup_click").apply {
                                put("game_id", gameType)
                                put("scene", statics)
                                priority = 0
                                send()
                            }
                            // Dismissal leads to onDismiss completing the cache item, just as it
                            // does for a reject.
                            dismissWithAnimation()
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // Accept-button label, centred by the Box's contentAlignment.
                    Text(
                        text = stringResource(R.string.y66),
                        color = colorResource(R.color.ku),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}
