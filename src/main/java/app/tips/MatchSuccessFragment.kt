/*
 * Shows a match-success popup as Compose UI inside a container fragment. onCreateView hosts
 * MatchPopScreen in a ComposeView, and that screen renders one card from matchInfo: an avatar with
 * a badge, two text lines and a button that runs MatchPopClickAction. onViewCreated vibrates the
 * device and starts a ringtone job on the IO dispatcher. It also schedules removeSelf after
 * matchInfo.duration seconds and sends a notification-shown event. matchInfo must be assigned
 * before the view is created, because both paths dereference it with !!.
 */
package app.tips

import androidx.compose.ui.layout.j0_2

import android.media.MediaPlayer
import android.os.Bundle
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.coroutineScope
import app.blur.throttledClickDefault
import com.dalrarel.basic.ui.compose.image.glide.GlideAsyncImage
import com.live.darling.R
import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.data.model.user.MatchUserPopInfo
import app.dialog.BaseContainerFragment
import app.helpers.CommonHelper
import app.image.blur.CacheConfig
import app.image.blur.DrawableRequestListener
import app.ui.components.AvatarImageListener as ImageRequestListener
import app.glide2.GlideExtension
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.logging.AppLogger

class MatchSuccessFragment : BaseContainerFragment() {
    /**
     * Read with !! during composition and in onViewCreated, so leaving it null throws
     * NullPointerException when the popup is shown.
     */
    var matchInfo: MatchUserPopInfo? = null
    /**
     * Started when the view is created and released in onDestroy if it has been assigned by then.
     */
    @JvmField var mediaPlayer: MediaPlayer? = null

    /**
     * Set as the ComposeView content in onCreateView, so matchInfo is read when the view first
     * composes.
     */
    @Composable
    fun MatchPopScreen() {
        val userInfo = matchInfo!!.userInfo
        UserMatchCard(userInfo)
    }

    @Composable
    fun UserMatchCard(userInfo: BizUserInfo) {
        ElevatedCard(
            modifier = Modifier
                .padding(horizontal = 6.dp, vertical = 8.dp)
                .wrapContentHeight()
                .fillMaxWidth()
                .graphicsLayer { clip = false },
            colors = CardDefaults.elevatedCardColors(containerColor = Color.White),
            elevation = CardDefaults.elevatedCardElevation(defaultElevation = 3.dp),
        ) {
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(16.dp))
                    .padding(12.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Avatar with the match badge in its lower corner
                Box(modifier = Modifier.size(54.dp)) {
                    val avatarUrl = userInfo.avatar?.smallerUrl ?: ""
                    // A new CacheConfig with default disk and memory settings is made on each
                    // recomposition; GlideRequestConfigurator turns it into the request's cache
                    // setup.
                    val cacheConfig = CacheConfig()
                    // remember keeps one DrawableRequestListener across recompositions, and the
                    // wrapper below is keyed on it, so the wrapper is rebuilt only if that
                    // instance changes.
                    val loadListener = remember { DrawableRequestListener() }
                    // A constant null key means the copy of GlideExtension.DEFAULT is made once
                    // and reused while this composable stays in composition.
                    val loadOptions = remember(null) {
                        GlideExtension.DEFAULT.copy()
                    }
                    val requestListener = remember(loadListener) { ImageRequestListener(loadListener) }
                    GlideAsyncImage(
                        avatarUrl,
                        null,
                        Modifier
                            .size(54.dp)
                            .clip(CircleShape),
                        ContentScale.Crop,
                        Alignment.Center,
                        1f,
                        null,
                        R.drawable.avatar_placeholder,
                        R.drawable.avatar_placeholder,
                        requestListener,
                        loadOptions,
                        GlideRequestConfigurator(cacheConfig)
                    )
                    // The 22dp badge sits in the bottom-end corner and is shifted 3dp right and
                    // 3dp down, so it hangs slightly past the 54dp avatar box.
                    Image(
                        painter = painterResource(id = R.drawable.icon_match),
                        contentDescription = null,
                        modifier = Modifier
                            .size(22.dp)
                            .align(Alignment.BottomEnd)
                            .offset(3.dp, 3.dp)
                    )
                }
                // weight(1f) gives the text column all the row width left after the avatar and the
                // button, so long text is cut to one line with an ellipsis instead of pushing the
                // button aside.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(6.dp)
                ) {
                    Text(
                        stringResource(R.string.r5),
                        color = Color(0xFF0B0C20),
                        fontSize = CommonHelper.dpToPxComposable(14),
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // The R.string.x1 format receives the user's nickname as its argument.
                    Text(
                        stringResource(R.string.x1, userInfo.nickname),
                        color = Color(0xFF7B8393),
                        fontSize = CommonHelper.dpToPxComposable(13),
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                // With a 34dp height and a 17dp corner radius the button has fully round ends.
                // Clip comes before background, so the gradient stays inside that shape. Padding
                // comes after the click modifier, so the 20dp side padding is also clickable.
                // Clicks pass through throttledClickDefault to MatchPopClickAction.
                Box(
                    modifier = Modifier
                        .height(34.dp)
                        .clip(RoundedCornerShape(17.dp))
                        .background(
                            Brush.linearGradient(
                                listOf(Color(0xFF31E4DC), Color(0xFF29FF7B))
                            )
                        )
                        .throttledClickDefault(MatchPopClickAction(this@MatchSuccessFragment, userInfo))
                        .padding(horizontal = 20.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        stringResource(R.string.em),
                        color = Color(0xFF0B0C20),
                        fontSize = CommonHelper.dpToPxComposable(15),
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The ComposeView is built on the inflater's context and composes its content once it is
        // attached.
        val view = ComposeView(inflater.context)
        view.setContent {
            MatchPopScreen()
        }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The Vibrator service can be null, and the safe call then skips the 800 ms vibration.
        view.context.getSystemService(Vibrator::class.java)?.vibrate(800)
        // Playback starts off the main thread: the job makes the player and plays the notification sound.
        lifecycle.coroutineScope.launch(Dispatchers.IO, block = RingtonePlaybackJob(this, view, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        // The auto-dismiss coroutine is tied to the fragment lifecycle, so it is cancelled if the
        // lifecycle is destroyed before the delay ends. It runs on the scope's default main
        // dispatcher.
        lifecycle.coroutineScope.launch {
            // The duration is in seconds and is converted to milliseconds, for example duration 5
            // gives delay(5000).
            delay(matchInfo!!.duration * 1000L)
            removeSelf()
        }

        // Apart from its action name, this shown event matches the click event in
        // MatchPopClickAction. Both use uid rather than realUid for user_id and priority 0.
        val userId = matchInfo!!.userInfo.uid.toString()
        val event = j0_2.g(
            AppLogger.instance, "StatisticUtil", "action:match_success_notification,user_id:" + userId,
            "match_success_notification"
        )
        event.put("user_id", userId)
        event.priority = 0
        event.send()
    }
}
