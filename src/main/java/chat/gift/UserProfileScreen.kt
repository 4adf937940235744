/*
 * Renders a chat screen's 48dp title bar in Compose: a back icon, the target user's avatar, name
 * and badges, and a follow button. RenderContent computes isMe once and passes it to both
 * showUserInfo and showActionButtons, which then show a fixed title and hide the follow button.
 * User data comes from userViewModel flows collected as state, so the bar recomposes when they
 * change. In preview mode, mock values replace most view model reads.
 */
package chat.gift

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.blur.fixedSpacer
import app.blur.throttledClickDefault
import app.di.ServiceLocator
import app.logging.AppLogger
import androidx.compose.ui.platform.LocalInspectionMode as LocalPreviewMode
import app.ui.components.AvatarView
import chat.message.ui.ChatMessageDefaults
import com.live.darling.R
import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.data.model.user.OnlineStatus
import androidx.compose.material.v1_2

/**
 * Uses fragment, messageViewModel and userViewModel inherited from ChatContentHost; onInitialized
 * does no setup here.
 */
class UserProfileScreen : ChatContentHost() {
    /**
     * Fixed at true, so isInputEnabled always reports input as enabled.
     */
    val enabled = true

    override fun onInitialized() {
    }

    @Composable
    override fun RenderContent(modifier: Modifier) {
        // LocalInspectionMode is true in Compose previews; there isMe is forced to false so
        // messageViewModel is not read.
        val isMock = LocalPreviewMode.current
        val isMe = if (isMock) {
            false
        } else {
            // The target id is compared as a string against a fixed literal; a match switches the
            // bar to the isMe layout.
            messageViewModel.targetId == "10002"
        }
        Row(
            modifier = Modifier
                .height(48.dp)
                .fillMaxWidth()
                .padding(start = 16.dp, end = 11.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // 标题左侧返回按钮
            showBackButton()
            // 标题
            Box(
                modifier = Modifier.weight(1f),
            ) {
                // weight(1f) on the enclosing Box gives this block all leftover width, pushing the
                // action buttons to the row's end.
                showUserInfo(isMe)
            }
            // Receives the same isMe value, so the follow button is hidden whenever the info block
            // shows the fixed title.
            showActionButtons(isMe)
        }
    }

    @Composable
    fun showBackButton() {
        Icon(
            painter = painterResource(R.drawable.ia),
            contentDescription = "Back",
            modifier = Modifier
                .size(24.dp)
                .throttledClickDefault {
                    // Finishes the whole host activity rather than popping the fragment;
                    // requireActivity throws if the fragment is detached.
                    fragment.requireActivity().finish()
                },
        )
    }

    // 标题右侧操作按钮
    @Composable
    fun showActionButtons(isMe: Boolean) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(11.dp),
        ) {
            // Both values come from composition locals, so the relation state and the follow
            // callback are supplied by providers higher in the tree.
            val userRelation = ChatMessageDefaults.strangerRelationState.current
            val toggleFollow = ChatMessageDefaults.noOpLongState.current
            // The follow pill appears only for a not-followed, non-isMe target when the owner is
            // not a chat agency; null user info counts as not an agency, since only true hides it.
            if (!userRelation.isFollowed && !isMe && ServiceLocator.networkConfig.userInfoState.value?.isChatAgency != true) {
                Row(
                    modifier = Modifier
                        .background(
                            color = Color(0xFFFF4060),
                            shape = RoundedCornerShape(15.dp)
                        )
                        .padding(horizontal = 10.dp, vertical = 5.dp),
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(R.drawable.sf),
                        contentDescription = null,
                        modifier = Modifier
                            .size(18.dp)
                            .throttledClickDefault {
                                // Reads the flow's current value at click time rather than
                                // collected state, so it sees the latest user.
                                val userInfo = userViewModel.targetUserFlow.value
                                // A null user or null uid skips the callback and logs a warning
                                // instead.
                                userInfo?.uid?.let { uid ->
                                    toggleFollow.invoke(uid)
                                } ?: AppLogger.instance.warn(
                                    "ChatUserViewModel",
                                    "acquireTargetUserId null info"
                                )
                            },
                    )
                    Text(
                        text = stringResource(R.string.lo),
                        color = colorResource(R.color.xrr),
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }

    @Composable
    fun showUserInfo(isMe: Boolean) {
        val isMock = LocalPreviewMode.current
        val userInfo = if (isMock) {
            // The preview uses fixed mock data so the block renders without loaded user data.
            BizUserInfo.MOCK
        } else {
            userViewModel.targetUserFlow.collectAsState().value
        }
        val ownerUser = userViewModel.ownerUserFlow.collectAsState().value
        if (isMe) {
            Text(
                text = stringResource(R.string.ry),
                color = colorResource(R.color.qx),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 22.sp,
            )
        } else {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .throttledClickDefault {
                        // Tapping does nothing while user info is null or when its uid equals the
                        // same fixed literal checked in RenderContent.
                        if (userInfo != null && userInfo.uid.toString() != "10002") {
                            v1_2.openProfile(userInfo.uid, "message", userInfo)
                        }
                    },
            ) {
                val onlineStatus = if (isMock) OnlineStatus.ONLINE_STATUS_ONLINE else userViewModel.onlineStatus.collectAsState().value
                AvatarView(
                    url = userInfo?.avatar?.url.orEmpty(),
                    dpSize = 30,
                    onlineStatus = onlineStatus,
                )
                fixedSpacer(width = 4)
                Text(
                    text = userInfo?.nickname.orEmpty(),
                    color = colorResource(R.color.qx),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 22.sp,
                )
                // The badge shows when realUid and uid differ, for example realUid 5 and uid 7; a
                // null owner makes both sides null and equal, so nothing is drawn.
                if (ownerUser?.realUid != ownerUser?.uid) {
                    fixedSpacer(width = 4)
                    Image(
                        painter = painterResource(R.drawable.b0),
                        contentDescription = ""
                    )
                }
                // Room state is collected here; only an explicit true shows this badge, and unlike
                // the others no spacer comes before it.
                if (userViewModel.roomFlow.collectAsState().value?.isGoldAgency == true) {
                    Image(
                        painter = painterResource(R.drawable.mj),
                        contentDescription = "",
                    )
                }
                // Official accounts get an 18dp badge after a 4dp spacer; null user info shows
                // none.
                if (userInfo?.isOfficialAccount == true) {
                    fixedSpacer(width = 4)
                    Image(
                        painterResource(R.drawable.mz),
                        contentDescription = "",
                        modifier = Modifier.size(18.dp)
                    )
                }
            }

        }
    }

    override fun isInputEnabled(): Boolean {
        return enabled
    }

}
