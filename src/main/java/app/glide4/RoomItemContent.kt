/*
 * Draws one room entry in a list, with a rounded cover image loaded by Glide, a column holding the
 * name, intro and tags, and an online-count badge with a looping Lottie animation at the bottom
 * end. RoomItem places these three parts in a ConstraintLayout, using the constraint values and
 * TextConstraints defined at the end. Cover loads go through CoverLoadListener, which forwards
 * success and failure to the remembered Glide state and reports oversized decoded images through
 * AppLogger. An exposure event is sent from the modifier's onReset callback and is guarded by the
 * room's hasReport flag.
 */
package app.glide4

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.animation.Animation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.dalrarel.basic.ui.compose.image.glide.GlideAsyncImage
import com.live.darling.R
import com.live.darling.data.model.room.RoomInfo
import app.blur.withValue
import app.image.blur.CacheConfig
import app.image.blur.DrawableRequestListener
import app.image.blur.rememberGlideState
import app.glide2.DrawableTarget
import app.logging.AppLogger
import androidx.compose.ui.layout.j0_2
import app.room.ui.RoomTagList
import androidx.compose.ui.unit.sp

/**
 * Wraps a Glide listener: success and failure pass to the wrapped one, and notifyChanged receives
 * the decoded size to report.
 */
class CoverLoadListener(private val target: DrawableRequestListener) : DrawableTarget {
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        glideTarget: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        target.onResourceReady(resource, model, glideTarget, dataSource, isFirstResource)
        // The wrapped listener's return value is ignored, and false is always returned.
        return false
    }

    // Reports decoded images of 2 MB and more, those of 10 MB and more as errors.
    override fun notifyChanged(size: Int, model: Any?) {
        // The larger limit is checked first, so sizes of 10485760 and up never reach the warning
        // branch; 3145728, for instance, logs a warning and 1048576 logs nothing.
        if (size >= 10485760) {
            AppLogger.report(
                "GlideImageSizeOverflow",
                "load $model with error memory size $size",
                mapOf("type" to "error", "model" to model, "size" to size),
            )
        } else if (size >= 2097152) {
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
        glideTarget: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        target.onLoadFailed(e, model, glideTarget, isFirstResource)
        return false
    }
}

@Composable
fun RoomItem(
    modifier: Modifier = Modifier,
    width: Float,
    height: Float,
    roomInfo: RoomInfo
) {
    // A negative onlineCount hides the badge, while 0 still shows it.
    val showOnline = roomInfo.onlineCount >= 0
    // Reports the first time the room item is shown.
    val shownModifier = modifier
        .padding(6.dp)
        .withValue(
            key = { roomInfo.composableKey },
            onReset = {
                if (!roomInfo.hasReport) {
                    // The flag is set before the event is sent, so each RoomInfo object reports at
                    // most once even if onReset runs again.
                    roomInfo.hasReport = true
                    // This value is computed once and used both in the action string and as the
                    // room_uid field.
                    val roomUid = roomInfo.roomId.toString()
                    j0_2.g(
                        AppLogger.instance,
                        "StatisticUtil",
                        "action:room_list_recommend_expose,room_uid:$roomUid",
                        "room_list_recommend_expose",
                    ).apply {
                        put("room_uid", roomUid)
                        priority = 0
                        send()
                    }
                }
            },
        )
    ConstraintLayout(modifier = shownModifier) {
        // There are three references, for the cover, the text column and the badge; online stays
        // unused when the badge is hidden.
        val (cover, textBlock, online) = createRefs()

        // The cover is a square with side width dp and corner radius height dp, and the image is
        // cropped to fill it.
        val coverModifier = Modifier
            .size(width.dp)
            .clip(RoundedCornerShape(height.dp))
            .constrainAs(cover, TopConstraints)
        val cacheConfig = CacheConfig()
        // glideState is remembered and the listener is keyed on it, so recompositions reuse one
        // CoverLoadListener for the same state.
        val glideState = rememberGlideState()
        // Placeholder and error share one drawable, so a failed cover looks the same as one that
        // is still loading.
        GlideAsyncImage(
            model = roomInfo.cover,
            contentDescription = null,
            modifier = coverModifier,
            contentScale = ContentScale.Crop,
            alignment = Alignment.Center,
            alpha = 1f,
            colorFilter = null,
            placeholder = R.drawable.fn,
            error = R.drawable.fn,
            listener = remember(glideState) { CoverLoadListener(glideState) },
            requestBuilder = GlideRequestFactory(cacheConfig),
        )
        // Remembered per cover reference, so the constraint object is rebuilt only when that
        // reference changes.
        val textConstraints: ConstrainScope.() -> Unit = remember(cover) { TextConstraints(cover) }
        Column(
            modifier = Modifier.constrainAs(textBlock, textConstraints),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // The name and intro are each cut to one line with an ellipsis.
            Text(
                text = roomInfo.name,
                fontSize = 15.sp,
                color = colorResource(R.color.zy),
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Text(
                text = roomInfo.intro,
                fontSize = 12.sp,
                color = Color(0xFF808080),
                fontWeight = FontWeight.Normal,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            RoomTagList(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 4.dp),
                tags = roomInfo.tags,
            )
        }
        if (showOnline) {
            OnlineCountBadge(
                roomInfo.onlineCount,
                Modifier.constrainAs(online, OnlineCountConstraints)
            )
        }
    }
}

/**
 * Draws the looping animation and the count side by side, centred vertically.
 */
@Composable
fun OnlineCountBadge(
    currentCount: Long,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The view is created once by the factory with an infinite repeat; every update then
        // starts its animation if it is not already running.
        AndroidView(
            factory = LottieViewFactory,
            modifier = Modifier
                .padding(end = 5.dp)
                .size(15.dp),
            onReset = LottieViewUpdate,
            update = LottieViewStop,
        )

        // The count is shown with all its digits, for example 1200 as "1200", with no shortening.
        Text(
            text = currentCount.toString(),
            fontSize = 14.sp,
            color = Color(0xFF1EE469),
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * Builds the view once, and because repeatCount is INFINITE the raw animation loops forever. It
 * does not start playing here; the update callback starts it.
 */
private val LottieViewFactory: (Context) -> LottieAnimationView = {
    val lottieAnimationView = LottieAnimationView(it)
    lottieAnimationView.repeatCount = Animation.INFINITE
    lottieAnimationView.setAnimation(R.raw.room_online)
    lottieAnimationView
}
/**
 * Passed as onReset and does nothing, so a reused view keeps its animation state.
 */
private val LottieViewUpdate: (LottieAnimationView) -> Unit = {}
/**
 * Passed as update, so it runs after the view is created and again when Compose updates it; the
 * isAnimating check keeps a running loop from being restarted.
 */
private val LottieViewStop: (LottieAnimationView) -> Unit = {
    if (!it.isAnimating) it.playAnimation()
}
/**
 * The cover is pinned to the parent start and centred vertically.
 */
private val TopConstraints: ConstrainScope.() -> Unit = {
    start.linkTo(parent.start)
    centerVerticallyTo(parent)
}
/**
 * The text sits 8 dp after the cover and 43 dp before the parent end, which is the side the badge
 * is pinned to. fillToConstraints makes its width the space between those anchors, and the top and
 * bottom links centre it vertically.
 */
private class TextConstraints(private val cover: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(cover.end, 8.dp)
        scope.end.linkTo(scope.parent.end, 43.dp)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.width = Dimension.fillToConstraints
    }
}
/**
 * The badge is pinned to the parent end, 8 dp above the bottom.
 */
private val OnlineCountConstraints: ConstrainScope.() -> Unit = {
    end.linkTo(parent.end)
    bottom.linkTo(parent.bottom, 8.dp)
}
