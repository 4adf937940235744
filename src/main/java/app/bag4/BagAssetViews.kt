/*
 * Renders preview composables for bag items. drawBagResource resolves the asset for a level id and
 * hands it, by its concrete type, to a per-type drawer or straight to AssetView. Most drawers pair
 * the asset with the signed-in user's avatar or nickname, read from ServiceLocator's user info
 * state, so the preview shows the item on the current user; a null user yields empty strings
 * rather than skipped views. The enter-room banner adds a Glide listener that forwards load
 * results to a shared state and reports oversize decoded images. Inside each Box, later children
 * draw over earlier ones, so child order sets the layering.
 */
package app.bag4

import android.graphics.drawable.Drawable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.o0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.dalrarel.basic.ui.compose.image.glide.GlideAsyncImage
import com.live.darling.R
import com.live.darling.data.model.ColorValue
import com.live.darling.data.model.privilege2.BagResource
import com.live.darling.data.model.privilege2.Bubble
import com.live.darling.data.model.privilege2.EnterRoomBanner
import com.live.darling.data.model.privilege2.HeadWear
import com.live.darling.data.model.privilege2.MicAperture
import com.live.darling.data.model.privilege2.MiniCardBackground
import com.live.darling.data.model.privilege2.NicknameColor
import com.live.darling.data.model.privilege2.UserHomeAnimation
import com.live.darling.data.model.privilege2.Vehicle
import app.ui.components.AnnotatedText
import app.ui.components.AssetView
import app.ui.components.AvatarView
import app.ui.common.ContentCard
import app.blur.fixedSpacer as WidthSpacer
import app.helpers.CommonHelper.dpToPxComposable as fixedSp
import app.preload.BubbleView
import app.di.ServiceLocator
import app.logging.AppLogger
import app.image.blur.rememberCacheConfig
import app.image.blur.rememberGlideState
import app.glide2.DrawableTarget
import app.glide2.GlideExtension
import com.bumptech.glide.request.target.Target

@Composable
fun drawBubbleAsset(asset: Bubble.Asset) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The factory block runs only when the view is created, so the text, color and props are
        // set once; with no update block, a different asset on recomposition is not reapplied to
        // an existing view.
        AndroidView(factory = {
                view ->
            BubbleView(view).apply {
                setContent(o0_2.i.getString(R.string.bi, *arrayOf<Any>()))
                // When parsing gives null, setContentColor is never called and the bubble keeps
                // its own text color.
                ColorValue.parseColorValue(asset.textColor)?.let {
                    setContentColor(it.intValue)
                }
                setProps(asset)
            }
        })
        WidthSpacer(10)
        // A missing user or avatar passes an empty URL, so the avatar view is still laid out
        // beside the bubble.
        val user = ServiceLocator.networkConfig.userInfoState.value
        AvatarView(user?.avatar?.url ?: "", 50)
    }
}


/**
 * Shows the banner image with the user's avatar, nickname and a fixed caption laid over its start
 * side.
 */
@Composable
fun drawEnterRoomBanner(asset: EnterRoomBanner.Asset) {
    val user = ServiceLocator.networkConfig.userInfoState.value
    Box(
        contentAlignment = Alignment.CenterStart
    ) {
        val image = asset.image?.url ?: ""
        val config = rememberCacheConfig()
        val baseListener = rememberGlideState()
        // Remembered so the same options object survives recomposition instead of a new copy being
        // made each time.
        val transition = remember { GlideExtension.DEFAULT.copy() }
        // Keyed on baseListener, so the anonymous listener is rebuilt only when the shared glide
        // state object changes and otherwise keeps the same identity across recompositions.
        val listener = remember(baseListener) {
            object : DrawableTarget {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Forwards before returning false, so the shared state sees each successful
                    // load.
                    baseListener.onResourceReady(resource, model, target, dataSource, isFirstResource)
                    return false
                }

                // Reports images whose decoded size crosses the memory thresholds (10 MB / 2 MB)
                override fun notifyChanged(size: Int, model: Any) {
                    // Checked largest first: a decoded size of 3145728 fails this test and logs
                    // only the warn, while 12582912 logs only the error, never both.
                    if (size >= 10485760) {
                        AppLogger.report(
                            "GlideImageSizeOverflow",
                            "load $model with error memory size $size",
                            mapOf("type" to "error", "model" to model, "size" to size)
                        )
                    } else if (size >= 2097152) {
                        AppLogger.report(
                            "GlideImageSizeOverflow",
                            "load $model with warning memory size $size",
                            mapOf("type" to "warn", "model" to model, "size" to size)
                        )
                    }
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Failures reach the shared state the same way successes do, and the same
                    // false is returned.
                    baseListener.onLoadFailed(e, model, target, isFirstResource)
                    return false
                }
            }
        }
        // Fixed at 310 by 100 dp with Crop scaling, so the image fills the frame and any excess is
        // cut off around the center.
        GlideAsyncImage(
            model = image,
            contentDescription = null,
            modifier = Modifier.size(310.dp, 100.dp),
            contentScale = ContentScale.Crop,
            alignment = Alignment.Center,
            alpha = 1.0f,
            placeholder = null,
            error = null,
            listener = listener,
            options = transition,
            requestBuilder = { context ->
                com.bumptech.glide.Glide.with(context).asDrawable()
                    .diskCacheStrategy(config.disk.toGlideDiskCache())
                    .skipMemoryCache(!config.memory)
                    .placeholder(0)
            }
        )
        // Declared after the image, so this row is drawn on top of it, starting after a 20-unit
        // spacer at the banner's start edge.
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            WidthSpacer(20)
            AvatarView(user?.avatar?.url ?: "", 40)
            WidthSpacer(16)
            // Capped at 80 dp and one line, so a long nickname ends in an ellipsis instead of
            // pushing the caption further right.
            Text(
                user?.nickname ?: "",
                modifier = Modifier.widthIn(max = 80.dp),
                color = colorResource(R.color.gq),
                fontSize = fixedSp(12f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            WidthSpacer(3)
            Text(
                stringResource(R.string.a0),
                color = colorResource(R.color.xrr),
                fontSize = fixedSp(12f)
            )
        }
    }
}

/**
 * Draws the user's avatar at size 128 with the headwear passed as hostInfo.
 */
@Composable
fun drawHeadWearAsset(asset: HeadWear.Asset) {
    val user = ServiceLocator.networkConfig.userInfoState.value
    val url = user?.avatar?.url ?: ""
    // True only when an animation URL exists and is non-empty; otherwise the static image is
    // passed as hostInfo.
    val hasAnim = asset.animation?.url?.isNotEmpty() == true
    AvatarView(url, 128, hostInfo = if (hasAnim) asset.animation else asset.image, rubActive = true)
}

@Composable
fun drawMicApertureAsset(asset: MicAperture.Asset) {
    Box(
        contentAlignment = Alignment.Center
    ) {
        // The avatar is declared after this 120-unit asset, so the 70-unit avatar sits centered on
        // top of the aperture animation.
        AssetView(asset.animation, 120)
        val user = ServiceLocator.networkConfig.userInfoState.value
        AvatarView(user?.avatar?.url ?: "", 70)
    }
}

@Composable
fun drawMiniCardBackground(asset: MiniCardBackground.Asset) {
    Box(
        modifier = Modifier.padding(top = 14.dp),
        contentAlignment = Alignment.TopCenter
    ) {
        // The inner 16 dp top padding pushes the avatar below the card's top edge; the card asset,
        // declared afterward, is drawn over it.
        Box(
            modifier = Modifier.padding(top = 16.dp)
        ) {
            val user = ServiceLocator.networkConfig.userInfoState.value
            AvatarView(user?.avatar?.url ?: "", 40)
        }
        // Same choice as headwear: the animation when its URL is non-empty, else the static image.
        val hasAnim = asset.animation?.url?.isNotEmpty() == true
        AssetView(if (hasAnim) asset.animation else asset.image, 226, 142)
    }
}

@Composable
fun drawNicknameColorAsset(asset: NicknameColor.Asset) {
    // Used for the shadow; the background below builds its own shape with the same 12 dp radius.
    val shape = RoundedCornerShape(12.dp)
    Box(
        modifier = Modifier
            .padding(horizontal = 10.dp)
            .shadow(
                10.dp,
                shape,
                ambientColor = colorResource(R.color.x4),
                spotColor = colorResource(R.color.x4)
            )
            .background(colorResource(R.color.xrr), RoundedCornerShape(12.dp))
    ) {
        ContentCard(
            {},
            {
                val user = ServiceLocator.networkConfig.userInfoState.value
                val nickname = user?.nickname ?: ""
                // Each int is turned into a Color in list order, and that list is passed to
                // AnnotatedText together with the nickname.
                val nameColors = asset.colorIntList.map { Color(it) }
                AnnotatedText(
                    nickname,
                    nameColors,
                    style = TextStyle(fontSize = fixedSp(16f), fontWeight = FontWeight.Bold)
                )
            },
            cornerRadius = 12.dp,
            contentPadding = PaddingValues(18.dp)
        )
    }
}

@Composable
fun drawBagResource(current: BagResource<*>, levelId: String) {
    // The when is a statement with no else branch, so an asset of any other type, or a null asset,
    // draws nothing.
    when (val asset = current.getAsset(levelId)) {
        is HeadWear.Asset -> drawHeadWearAsset(asset)
        is Vehicle.Asset -> AssetView(asset.image, 110)
        is Bubble.Asset -> drawBubbleAsset(asset)
        is MicAperture.Asset -> drawMicApertureAsset(asset)
        is UserHomeAnimation.Asset -> AssetView(asset.image, 100, 126)
        is MiniCardBackground.Asset -> drawMiniCardBackground(asset)
        is EnterRoomBanner.Asset -> drawEnterRoomBanner(asset)
        is NicknameColor.Asset -> drawNicknameColorAsset(asset)
    }
}
