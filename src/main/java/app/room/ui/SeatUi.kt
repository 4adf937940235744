/*
 * Draws one seat of a room: an avatar area with a speaking animation, an avatar wear frame and a
 * mute badge, with a nickname row and an optional label below it. SeatItem places the avatar box
 * and the name column in a ConstraintLayout and passes lambdas that read SeatState, so each child
 * reads the seat info when it composes. A seat counts as occupied when its user is non-null with a
 * non-zero uid; occupied seats show the avatar path, and empty seats show MicStatusIcon and a bare
 * seat number. Speaking state comes from MicSpeakFlows, with the local user picked by defaultUid.
 * The avatar reports its on-screen centre through defaultObject, and the size parameter scales
 * every part in dp.
 */
package app.room.ui

import android.content.Context
import android.graphics.Point
import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.dalrarel.basic.ui.anim.CustomSvgaView
import com.dalrarel.basic.ui.compose.image.glide.GlideAsyncImage
import com.live.darling.R
import com.live.darling.data.model.room.SeatInfo
import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.data.model.user.Gender
import app.blur.heightSpacer
import app.blur.throttledClickDefault
import app.blur.fixedSpacer
import app.image.blur.CacheConfig
import app.image.blur.rememberGlideState
import app.glide2.DrawableTarget
import app.glide2.GlideExtension
import seat.state.SeatState
import app.logging.AppLogger
import app.ui.components.AnimationImage
import app.ui.components.buildGradient
import app.helpers.CommonHelper.dpToPxComposable as fixedSp
import views.setGone
import views.setVisible
import kotlin.math.max

// Uid of the current user, used to pick the local speaking state
val defaultUid = staticCompositionLocalOf { 0L }

// Receives the seat position and the on-screen centre of its avatar
val defaultObject = staticCompositionLocalOf<(Int, Point) -> Unit> { { _, _ -> } }

val defaultNullable = staticCompositionLocalOf<Any?> { null }

@Composable
fun SeatItem(flows: MicSpeakFlows, state: SeatState, size: Float, info: SeatItemInfo, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Reads the seat occupant each time it is called, not once, so children composed later see the
    // current seat info.
    val userProvider: () -> BizUserInfo? = { state.getSeatInfo().roomUserInfo?.baseUser }
    // Despite its name, this returns the seat's seatLocked flag, which reaches MicStatusIcon as
    // its enabled argument for empty seats.
    val followingProvider: () -> Boolean = { state.getSeatInfo().seatLocked }

    val speakFlows: () -> SeatInfo = { state.getSeatInfo() }
    ConstraintLayout(modifier = modifier) {
        val (avatarRef, nameRef) = createRefs()
        // The box is max(100 * size / 48, 1.4 * size) dp wide; for any positive size the first
        // term is larger, e.g. size 48 gives max(100, 67.2) = 100dp. The SVGA wave fills this box.
        Box(
            modifier = Modifier
                .throttledClickDefault { onClick() }
                .size(max(100.0f * size / 48.0f, 1.4f * size).dp)
                .constrainAs(avatarRef) {
                    top.linkTo(parent.top)
                    centerHorizontallyTo(parent)
                },
            contentAlignment = Alignment.Center
        ) {
            SeatOccupant(userProvider, followingProvider, flows, info, size)
            MuteIndicator(speakFlows, size)
        }
        Column(
            modifier = Modifier
                .constrainAs(nameRef) {
                    // wearSize matches the 1.4 * size avatar wear drawn in SeatOccupant.
                    val wearSize = size * 1.4f
                    // Places the name just below the avatar wear
                    top.linkTo(avatarRef.top, margin = ((max(100.0f * size / 48.0f, wearSize) + wearSize) / 2).dp)
                    centerHorizontallyTo(parent)
                }
                .wrapContentSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SeatNickname(info, userProvider)
            // The label row appears only while state.enabled is true; its content then depends on
            // whether the seat has a user.
            if (state.enabled.value) {
                heightSpacer(3)
                val uid = state.getSeatInfo().roomUserInfo?.baseUser?.uid ?: 0L
                if (uid != 0L) {
                    SeatLabel(state.text.value)
                } else {
                    // An empty seat gets a 14dp spacer, the same height as SeatLabel, so the
                    // column keeps the same height whether or not the seat is occupied.
                    Spacer(Modifier.height(14.dp))
                }
            }
        }
    }
}

@Composable
fun MicStatusIcon(seatState: Int, enabled: Boolean, size: Float) {
    // Seat type 2 gets a bordered, translucent circle with its own icon; every other type uses the
    // themed empty background.
    if (seatState == 2) {
        Box(
            Modifier
                .size(size.dp)
                .border(1.5.dp, Color(0x33FFFFFF), CircleShape)
                .padding(1.5.dp)
                .background(Color(0x59000000), CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Image(painter = painterResource(2131231226), contentDescription = null)
        }
    } else {
        Box(
            Modifier
                .size(size.dp)
                .clip(CircleShape)
                .background(colorResource(R.color.seat_empty_background)),
            contentAlignment = Alignment.Center
        ) {
            // enabled is the seatLocked flag passed by SeatOccupant; it selects the mute icon over
            // the empty-seat icon.
            if (enabled) {
                Image(painter = painterResource(R.drawable.ic_seat_mute), contentDescription = null)
            } else {
                Image(painter = painterResource(R.drawable.ic_seat_empty), contentDescription = null)
            }
        }
    }
}

@Composable
fun UserAvatarImage(type: Int, user: BizUserInfo?, size: Float, position: Int) {
    Box(contentAlignment = Alignment.Center) {
        // Read outside the modifier lambda, because CompositionLocals can only be read during
        // composition.
        val onSeatPositioned = defaultObject.current
        // Converted to whole pixels once, so the positioning callback can add half of it to window
        // coordinates.
        val sizePx = with(LocalDensity.current) { size.dp.roundToPx() }
        val url = user?.avatar?.smallerUrl ?: ""
        val avatarModifier = Modifier
            .size(size.dp)
            .clip(CircleShape)
            .onGloballyPositioned { coordinates ->
                val offset = coordinates.localToWindow(Offset.Zero)
                // Integer division, so an odd pixel size rounds down: 97px gives 48.
                val half = sizePx / 2
                // Reports the avatar centre in window coordinates. At density 2 with size 48,
                // sizePx is 96, so a top-left at (100, 200) gives Point(148, 248). This runs on
                // every layout pass that moves the avatar.
                onSeatPositioned(position, Point((offset.x + half).toInt(), (offset.y + half).toInt()))
            }
        // Kept across recompositions so the request builder always uses the same cache settings.
        val imageConfig = remember { CacheConfig() }
        val loadState = rememberGlideState()
        // The key never changes, so the copy of the default options is made once and kept for as
        // long as this call stays in composition.
        val options = remember(null) { GlideExtension.DEFAULT.copy() }
        // Rebuilt only when loadState changes, so the image gets the same listener object across
        // recompositions.
        val listener = remember(loadState) {
            object : DrawableTarget {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Forwards the outcome so loadState tracks this request.
                    loadState.onResourceReady(resource, model, target, dataSource, isFirstResource)
                    return false
                }

                // Reports images whose decoded size is too large
                override fun notifyChanged(byteSize: Int, model: Any) {
                    // The larger threshold is reported with type "error" and the smaller one with
                    // type "warn"; anything below the smaller threshold is not reported. For
                    // example, 3,000,000 bytes passes only the smaller one and is logged as a
                    // warning.
                    if (byteSize >= 10485760) {
                        AppLogger.report(
                            "GlideImageSizeOverflow",
                            "load $model with error memory size $byteSize",
                            mapOf("type" to "error", "model" to model, "size" to byteSize)
                        )
                    } else if (byteSize >= 2097152) {
                        AppLogger.report(
                            "GlideImageSizeOverflow",
                            "load $model with warning memory size $byteSize",
                            mapOf("type" to "warn", "model" to model, "size" to byteSize)
                        )
                    }
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Failures are passed to loadState, as successful loads are above.
                    loadState.onLoadFailed(e, model, target, isFirstResource)
                    return false
                }
            }
        }
        // The default avatar drawable covers both loading and failure.
        GlideAsyncImage(
            model = url,
            contentDescription = null,
            modifier = avatarModifier,
            contentScale = ContentScale.Crop,
            alignment = Alignment.Center,
            alpha = 1.0f,
            colorFilter = null,
            placeholder = R.drawable.bg_avatar_default,
            error = R.drawable.bg_avatar_default,
            listener = listener,
            options = options,
            requestBuilder = { context: Context ->
                Glide.with(context)
                    .asDrawable()
                    .diskCacheStrategy(imageConfig.disk.toGlideDiskCache())
                    .skipMemoryCache(!imageConfig.memory)
                    .placeholder(0)
            }
        )
    }
}

@Composable
fun SvgaEffect(enabled: Boolean, url: String?, size: Float, type: Int) {
    Box(modifier = Modifier.size(size.dp), contentAlignment = Alignment.Center) {
        // update runs on first composition and again whenever enabled or url changes. The view is
        // kept and shown or hidden, not removed.
        AndroidView(
            factory = { context: Context -> CustomSvgaView(context) },
            modifier = Modifier.fillMaxSize(),
            update = { customSvgaView ->
                if (enabled) {
                    customSvgaView.setVisible()
                    // A null or empty url falls back to the bundled speaker wave asset.
                    if (url.isNullOrEmpty()) {
                        customSvgaView.decodeFromAssets("room_speaker_wave.svga")
                    } else {
                        customSvgaView.decodeFromUrl(url)
                    }
                } else {
                    // When disabled, the animation is stopped and cleared before the view is
                    // hidden, so no frames keep playing while it is gone.
                    customSvgaView.stopAnimation()
                    customSvgaView.clear()
                    customSvgaView.setGone()
                }
            }
        )
    }
}

@Composable
fun SeatLabel(text: String) {
    // The corner radius is half the 14dp height, so both ends of the pill are fully round.
    Row(
        modifier = Modifier
            .height(14.dp)
            .background(
                Brush.horizontalGradient(listOf(Color(0xFFDAB17A), Color(0xFFD9813A))),
                RoundedCornerShape(7.dp)
            )
    ) {
        Image(painter = painterResource(2131231415), contentDescription = null, modifier = Modifier.size(14.dp))
        fixedSpacer(2.dp)
        Text(text = text, color = Color.White, fontSize = fixedSp(12), fontWeight = FontWeight.Medium)
        fixedSpacer(6.dp)
    }
}

@Composable
fun SeatOccupant(userProvider: () -> BizUserInfo?, followingProvider: () -> Boolean, flows: MicSpeakFlows, info: SeatItemInfo, size: Float) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        val user = userProvider()
        val locked = followingProvider()
        // The same occupancy test is used in SeatNickname, so the avatar and the name always agree
        // on whether the seat is empty.
        if (user != null && user.uid != 0L) {
            if (info.type != 2) {
                // The local user's speaking state comes from its own flow; other users count as
                // speaking when their uid is in speakerUids, and a null set counts as silent.
                val speakingUids = if (user.uid == defaultUid.current) {
                    flows.selfSpeakState.collectAsState().value
                } else {
                    flows.speakerUids.collectAsState().value?.contains(user.uid) ?: false
                }

                val animation = user.privilege?.micAperture
                // The wave is sized like SeatItem's avatar box, 100 * size / 48, so it fills that
                // box.
                SvgaEffect(speakingUids, animation?.animation?.url, 100.0f * size / 48.0f, info.type)
            }
            // Drawn after the wave, so the avatar sits on top of it, and the 1.4 * size wear is
            // drawn over both.
            UserAvatarImage(info.type, user, size, info.position)
            val privilege = user.privilege
            AnimationImage(privilege?.avatarWear, Modifier.size((1.4f * size).dp))
        } else {
            // The seat type and the seatLocked flag choose the icon.
            MicStatusIcon(info.type, locked, size)
        }
    }
}

@Composable
fun BoxScope.MuteIndicator(seatInfoProvider: () -> SeatInfo, size: Float) {
    // The badge is drawn only when the seat's micDisabled flag is set.
    if (seatInfoProvider().micDisabled) {
        // Start and top padding of size - 16 plus a 16dp icon make a size-square child, so
        // centring it in the box puts the icon at the avatar's bottom-right corner (size 48 gives
        // 32dp padding). size must be at least 16, because Compose rejects negative padding.
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.ic_seat_mic_disabled),
            contentDescription = null,
            modifier = Modifier
                .padding(start = (size - 16).dp, top = (size - 16).dp)
                .size(16.dp)
        )
    }
}

@Composable
fun SeatNickname(info: SeatItemInfo, userProvider: () -> BizUserInfo?) {
    val user = userProvider()
    if (user != null && user.uid != 0L) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Seats of type 2 show no number badge; the others show a 12dp circle coloured by
            // gender.
            if (info.type != 2) {
                val gradient = when (user.gender) {
                    Gender.Female -> Brush.linearGradient(
                        listOf(colorResource(R.color.gender_female_start), colorResource(R.color.gender_female_end))
                    )
                    Gender.Male -> Brush.linearGradient(
                        listOf(colorResource(R.color.gender_male_start), colorResource(R.color.gender_male_end))
                    )
                    else -> Brush.linearGradient(
                        listOf(colorResource(R.color.gender_other_start), colorResource(R.color.gender_other_end))
                    )
                }
                Box(
                    modifier = Modifier
                        .size(12.dp)
                        .clip(CircleShape)
                        .background(gradient),
                    contentAlignment = Alignment.Center
                ) {
                    // Positions are zero-based; the badge shows them one-based, so position 0
                    // shows "1".
                    Text(text = (info.position + 1).toString(), color = Color.White, fontSize = fixedSp(8))
                }
            }
            val nameColors = user.privilege?.nameColors?.map { Color(it.value) }
            // With no privilege name colours, an empty list is passed with white as the fallback
            // colour.
            val nameBrush = buildGradient(nameColors ?: emptyList(), Color.White)
            // The width is capped at 50dp and the text kept to one line, so long names end in an
            // ellipsis instead of widening the seat.
            Text(
                text = user.nickname,
                modifier = Modifier
                    .widthIn(max = 50.dp)
                    .padding(start = 3.dp),
                color = Color.White,
                fontSize = fixedSp(10),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(brush = nameBrush)
            )
        }
    } else {
        if (info.type != 2) {
            // An empty seat shows only its one-based number, at a larger size than the badge, and
            // nothing for type 2.
            Text(text = (info.position + 1).toString(), color = Color.White, fontSize = fixedSp(10))
        }
    }
}
