/*
 * Renders a room's follow-guide list in Compose: a header, one row per guided user, then a follow
 * banner. Each row shows avatar, nickname and a follow icon. Tapping the avatar or name opens a
 * room_user dialog for that user. Tapping the icon hands the StateGuideUser to onUserClick, but
 * only while the user is not yet followed. The banner hides itself locally after one click.
 * Avatars load through Glide with a listener that forwards results to a remembered glide state and
 * reports large images.
 */
package app.room.ui

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import app.blur.throttledClickDefault
import app.lifecycle.ActivityTracker
import app.glide2.DrawableTarget
import app.glide2.GlideExtension
import app.helpers.CommonHelper.dpToPxComposable
import app.image.blur.CacheConfig
import app.image.blur.rememberGlideState
import app.locator.Services
import app.logging.AppLogger
import app.ui.components.LabelComposables
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.dalrarel.basic.ui.compose.image.glide.GlideAsyncImage
import com.live.darling.R
import com.live.darling.data.model.room.RoomFollowGuide
import com.live.darling.data.model.user.BizUserInfo

/**
 * RoomUserList上的关注引导按钮
 */
@Composable
fun RoomFollowGuideBanner(
    guide: RoomFollowGuide?,
    onFollowClick: () -> Unit
) {
    // Keyed on guide, so a new guide object resets the flag from its hasFollowThem; a null guide
    // counts as not followed.
    var isHasFollow by remember(guide) { mutableStateOf(guide?.hasFollowThem ?: false) }

    // Only this local flag hides the banner, so it disappears right after a click without waiting
    // for guide to change.
    if (!isHasFollow) {
        LabelComposables.SmallLabel(
            text = stringResource(R.string.n3),
        ) {
            onFollowClick.invoke()
            // Set only after onFollowClick returns; if the callback throws, the flag stays false
            // and the banner remains.
            isHasFollow = true
        }
    }
}

/**
 * One guided user's row; onUserClick gets the whole StateGuideUser, and only from the follow icon.
 */
@Composable
fun RoomUserItem(guideUser: StateGuideUser, onUserClick: (StateGuideUser) -> Unit) {
    val user: BizUserInfo = guideUser.user
    val view = LocalView.current
    // findFragmentManager throws when the view has no fragment or activity; runCatching turns that
    // into null so clicks fall back to ActivityTracker.
    val fragmentManager = remember { runCatching { FragmentManager.findFragmentManager(view) }.getOrNull() }
    val cache = remember { CacheConfig() }
    val glideState = rememberGlideState()
    // Rebuilt only when glideState changes, so the same listener object is passed on each
    // recomposition.
    val listener = remember(glideState) {
        object : DrawableTarget {
            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean,
            ): Boolean {
                glideState.onResourceReady(resource, model, target, dataSource, isFirstResource)
                // Returning false lets Glide carry on delivering the drawable to its target; the
                // state only observes the result.
                return false
            }

            // Reports images of 10 MB and more as errors, of 2 MB and more as warnings.
            override fun notifyChanged(size: Int, model: Any) {
                // 10 * 1024 * 1024 is 10,485,760 and 2 * 1024 * 1024 is 2,097,152. A size of
                // 3,000,000 takes only the warn branch, and anything under 2,097,152 is not
                // reported.
                if (size >= 10 * 1024 * 1024) {
                    AppLogger.report(
                        "GlideImageSizeOverflow",
                        "load $model with error memory size $size",
                        mapOf("type" to "error", "model" to model, "size" to size),
                    )
                } else if (size >= 2 * 1024 * 1024) {
                    AppLogger.report(
                        "GlideImageSizeOverflow",
                        "load $model with warning memory size $size",
                        mapOf("type" to "warn", "model" to model, "size" to size),
                    )
                }
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean,
            ): Boolean {
                glideState.onLoadFailed(e, model, target, isFirstResource)
                // As on success, false leaves Glide's own failure handling in place.
                return false
            }
        }
    }
    // Remembered so every recomposition passes the same options object.
    val asyncImageGlideExtension = remember { GlideExtension.DEFAULT.copy() }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 2.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The trailing request builder applies the remembered CacheConfig: its disk setting
            // maps to a Glide disk strategy, and memory false means skipMemoryCache(true).
            GlideAsyncImage(
                model = user.avatar?.smallerUrl ?: "",
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .clip(CircleShape)
                    .throttledClickDefault {
                        val userId = user.uid
                        // Prefers the manager found from the composed view, then the tracker's
                        // current one; with neither, the tap is logged and dropped.
                        val ft = fragmentManager ?: ActivityTracker.currentFragmentManager()
                        if (null == ft) {
                            AppLogger.instance.error(
                                "RouteInit",
                                "openRoomUserDialog FragmentManager is null"
                            )
                            return@throttledClickDefault
                        }

                        // Builds the room_user dialog request, adds the user's uid through
                        // putLong, then starts it.
                        Services.getBinding().dialogRequest(ft, "room_user", "room_user", false).apply {
                            putLong(userId, "uid")
                        }.start()
                    },
                contentScale = ContentScale.Crop,
                alignment = Alignment.Center,
                alpha = 1.0f,
                placeholder = R.drawable.qa,
                error = R.drawable.qa,
                listener = listener,
                options = asyncImageGlideExtension,
            ) { context ->
                Glide.with(context).asDrawable()
                    .diskCacheStrategy(cache.disk.toGlideDiskCache())
                    .skipMemoryCache(!cache.memory)
                    .timeout(0)
            }
            // Weight 1f gives the nickname the space between avatar and icon, cut to one line with
            // an ellipsis; its tap opens the same dialog as the avatar.
            Text(
                text = user.nickname,
                color = Color(0xFFF4D97E),
                fontSize = dpToPxComposable(12f),
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 8.dp)
                    .throttledClickDefault(onClick = {
                        val userId = user.uid
                        val ft = fragmentManager ?: ActivityTracker.currentFragmentManager()
                        if (null == ft) {
                            AppLogger.instance.error(
                                "RouteInit",
                                "openRoomUserDialog FragmentManager is null"
                            )
                            return@throttledClickDefault
                        }

                        Services.getBinding().dialogRequest(ft, "room_user", "room_user", false).apply {
                            putLong(userId, "uid")
                        }.start()
                    }),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // Reading following.value during composition makes a change recompose this row and
            // swap the icon between y0 and y1.
            val isFollow = guideUser.following.value
            Image(
                painter = painterResource(
                    if (isFollow) {
                        R.drawable.y0
                    } else {
                        R.drawable.y1
                    }
                ),
                contentDescription = null,
                modifier = Modifier
                    .clip(RoundedCornerShape(14.dp))
                    .throttledClickDefault {
                        // Taps are ignored when already followed; isFollow is the value captured
                        // at the last composition.
                        if (!isFollow) {
                            onUserClick.invoke(guideUser)
                        }
                    }
                    .background(Color(0xFF000000).copy(alpha = 0.3f))
                    .padding(8.dp)
                    .size(22.dp),
            )
        }
    }

@Composable
fun RoomUserList(
    guide: RoomFollowGuide?,
    list: List<StateGuideUser>,
    onUserClick: (StateGuideUser) -> Unit,
    onFollowClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            stringResource(R.string.s9),
            color = Color.White,
            fontSize = dpToPxComposable(12f),
            fontWeight = FontWeight.W500
        )

        // Rows have no keys, so state remembered inside RoomUserItem follows position rather than
        // user if the list reorders.
        list.forEach {
            RoomUserItem(it, onUserClick)
        }

        // Comes after all rows; with an empty list only the header and banner show.
        RoomFollowGuideBanner(guide, onFollowClick)
    }
}
