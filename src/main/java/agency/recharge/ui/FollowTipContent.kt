/*
 * Renders a follow tip chat card: a centered message on a gradient card, plus a follow button
 * shown only while the chat partner is not yet followed. The follow state, the follow action and
 * the partner's user info are read from ChatMessageDefaults' current values while composing, so
 * the surrounding composition must supply them. Both the card's exposure and a button press log a
 * debug line and send a statistics event whose name depends on content.scene; scenes other than
 * FollowPrompt and BeFollowed send nothing. A press also hands the partner's uid to the follow
 * action, but only when a uid is present.
 */
package agency.recharge.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.blur.throttledClickDefault
import app.blur.withValue
import chat.message.ui.ChatMessageDefaults
import app.logging.AppLogger
import app.misc2.EventTracker as StatEvent
import app.helpers.CommonHelper.dpToPxComposable as textSize
import com.live.darling.R
import com.live.darling.data.model.im.ChatFollowTipContent

@Composable
fun FollowTip(content: ChatFollowTipContent) {
    // isFollowed decides whether the button row is composed at all; when it becomes true on
    // recomposition, the button disappears and only the message text stays.
    val isFollowed = ChatMessageDefaults.strangerRelationState.current.isFollowed
    // Whatever its name says, this value is used as the follow action: the click handler invokes
    // it with the partner's uid.
    val onClickFollow = ChatMessageDefaults.noOpLongState.current
    val userInfo = ChatMessageDefaults.nullActionState.current
    // userId may be null when no user info is supplied; the click path checks for null, while the
    // exposure path converts it to text as it is.
    val userId = userInfo?.uid

    // Modifier order matters here: the outer padding insets the card from the screen edges, clip
    // then bounds the gradient to the rounded corners, and the inner padding spaces the content
    // inside the card.
    Column(
        modifier =
            Modifier
                .padding(horizontal = 40.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(20.dp))
                .background(Brush.horizontalGradient(listOf(Color(0xFFFFE1E9), Color.White)))
                .padding(20.dp)
                // Reports an exposure event for the tip, keyed by the content
                .withValue({ content }) {
                    // Only two scenes map to event names; the empty else branch still shows the
                    // tip for any other scene but reports nothing for it.
                    when (content.scene) {
                        ChatFollowTipContent.Scene.FollowPrompt -> {
                            val userIdText = userId.toString()
                            AppLogger.d(
                                "StatisticUtil",
                                "action:follow_prompt_system_tip_exposure,chat_user_id:$userIdText"
                            )
                            // FollowPrompt exposure sends follow_prompt_system_tip_exposure with
                            // chat_user_id set to the same text as the debug log line above.
                            StatEvent("follow_prompt_system_tip_exposure").apply {
                                put("chat_user_id", userIdText)
                                priority = 0
                            }.send()
                        }

                        ChatFollowTipContent.Scene.BeFollowed -> {
                            val userIdText = userId.toString()
                            AppLogger.d(
                                "StatisticUtil",
                                "action:follow_notice_system_tip_exposure,chat_user_id:$userIdText"
                            )
                            StatEvent("follow_notice_system_tip_exposure").apply {
                                put("chat_user_id", userIdText)
                                priority = 0
                            }.send()
                        }

                        else -> {
                        }
                    }
                },
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The tip message is shown for every scene, whether or not the partner is followed.
        Text(
            content.content,
            color = Color(0xFF0B0C20),
            fontSize = textSize(13f),
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
        )

        if (!isFollowed) {
            Row(
                modifier =
                    Modifier
                        .clip(RoundedCornerShape(20.dp))
                        .background(Color(0xFFFF4060))
                        .throttledClickDefault {
                            // Copying userId into a local val lets the null check smart-cast it
                            // for the calls below.
                            val chatWithUserId = userId
                            if (chatWithUserId != null) {
                                // The follow action runs first and the click event is sent after
                                // it; when the uid is null, a press does nothing at all, with no
                                // follow and no event.
                                onClickFollow.invoke(chatWithUserId)
                                // Click event names match the exposure ones with _click in place
                                // of _exposure, so the FollowPrompt scene gives
                                // follow_prompt_system_tip_click.
                                when (content.scene) {
                                    ChatFollowTipContent.Scene.FollowPrompt -> {
                                        val userIdText = chatWithUserId.toString()
                                        AppLogger.d(
                                            "StatisticUtil",
                                            "action:follow_prompt_system_tip_click,chat_user_id:$userIdText"
                                        )
                                        StatEvent("follow_prompt_system_tip_click").apply {
                                            put("chat_user_id", userIdText)
                                            priority = 0
                                        }.send()
                                    }

                                    ChatFollowTipContent.Scene.BeFollowed -> {
                                        val userIdText = chatWithUserId.toString()
                                        AppLogger.d(
                                            "StatisticUtil",
                                            "action:follow_notice_system_tip_click,chat_user_id:$userIdText"
                                        )
                                        StatEvent("follow_notice_system_tip_click").apply {
                                            put("chat_user_id", userIdText)
                                            priority = 0
                                        }.send()
                                    }

                                    else -> {
                                    }
                                }
                            }
                        }
                        .padding(horizontal = 14.dp),
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon has no content description; the label beside it carries the button's
                // meaning.
                Image(
                    painter = painterResource(R.drawable.sf),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .size(20.dp)
                )

                Text(
                    stringResource(R.string.vc),
                    color = Color.White,
                    fontSize = textSize(13f),
                    fontWeight = FontWeight.Medium,
                )
            }
        }
    }
}
