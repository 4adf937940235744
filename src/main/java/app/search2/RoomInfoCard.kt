/*
 * Builds the body of a room card: an 82 dp rounded cover on the left, a weighted column holding
 * name, id and tags, and an online-count badge pinned to the bottom-end corner. RoomInfoContent is
 * the entry point and composes the other four functions, each taking the same RoomInfo. The cover
 * is loaded through GlideAsyncImage with a remembered listener that forwards success and failure
 * to the state from rememberGlideState and reports large images to AppLogger.
 */
package app.search2

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.blur.heightSpacer as VerticalSpacer
import app.glide2.DrawableTarget
import app.glide2.GlideExtension
import app.image.blur.CacheConfig
import app.image.blur.rememberGlideState
import app.glide4.OnlineCountBadge
import app.helpers.CommonHelper.dpToPxComposable as defaultUnitSize
import app.logging.AppLogger
import app.room.ui.RoomTagList
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.dalrarel.basic.ui.compose.image.glide.GlideAsyncImage
import com.live.darling.data.model.room.RoomInfo
import com.live.darling.R

// composables
object RoomInfoCard {
    /**
     * Loads info.cover cropped and clipped to an 82 dp rounded square, showing drawable fn both
     * while loading and when loading fails.
     */
    @Composable
    fun RoomCoverImage(info: RoomInfo) {
        // get values
        val image = info.cover
        val modifier = Modifier.size(82.dp).clip(RoundedCornerShape(6.dp))
        val placeholder = R.drawable.fn
        // Kept across recompositions; the request builder below maps its disk setting to a Glide
        // disk strategy and skips the memory cache when its memory flag is false.
        val cacheOptions = remember { CacheConfig() }
        val loadListener = rememberGlideState()
        // A constant key of null means the copied default options are built once and then reused
        // on every recomposition.
        val imageOptions = remember(null) { GlideExtension.DEFAULT.copy() }
        // Keyed on loadListener, so a new listener object is built only when rememberGlideState
        // hands back a different instance.
        val requestListener = remember(loadListener) {
            object : DrawableTarget {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    loadListener.onResourceReady(resource, model, target, dataSource, isFirstResource)
                    return false
                }

                // reports images whose memory size reaches 2 MB (warn) or 10 MB (error)
                override fun notifyChanged(size: Int, model: Any?) {
                    // Checked largest first, so a size of 12582912 logs only the error report,
                    // 3145728 logs only the warning, and anything below 2097152 is not reported.
                    if (size >= 10485760) {
                        AppLogger.report(
                            "GlideImageSizeOverflow", "load $model with error memory size $size",
                            mapOf("type" to "error", "model" to model, "size" to size)
                        )
                    } else if (size >= 2097152) {
                        AppLogger.report(
                            "GlideImageSizeOverflow", "load $model with warning memory size $size",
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
                    loadListener.onLoadFailed(e, model, target, isFirstResource)
                    return false
                }
            }
        }
        // draw the image
        GlideAsyncImage(
            image, null, modifier, ContentScale.Crop, Alignment.Center, 1.0f,
            placeholder = placeholder,
            error = placeholder,
            listener = requestListener,
            options = imageOptions
        ) { context: Context ->
            com.bumptech.glide.Glide.with(context).asDrawable()
                .diskCacheStrategy(cacheOptions.disk.toGlideDiskCache())
                .skipMemoryCache(!cacheOptions.memory)
                .timeout(0)
        }
    }

    /**
     * Shows the room id formatted into string resource xs; font size and line height come from
     * defaultUnitSize with 12 and 16.
     */
    @Composable
    fun RoomIdLabel(info: RoomInfo) {
        // draw
        Text(
            stringResource(R.string.xs, info.roomId),
            fontSize = defaultUnitSize(12),
            color = colorResource(R.color.cv),
            fontWeight = androidx.compose.ui.text.font.FontWeight.W500,
            lineHeight = defaultUnitSize(16)
        )
    }

    /**
     * Limited to one line with an ellipsis, so a long room name cannot wrap into the id and tags
     * below it.
     */
    @Composable
    fun RoomNameLabel(info: RoomInfo) {
        // draw
        Text(
            info.name,
            fontSize = defaultUnitSize(16),
            color = colorResource(R.color.zy),
            fontWeight = androidx.compose.ui.text.font.FontWeight.W500,
            lineHeight = defaultUnitSize(20),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }

    @Composable
    fun RoomInfoContent(info: RoomInfo) {
        // The outer Box lets the badge overlay the Row and align to the card's bottom-end corner
        // regardless of how the Row lays out.
        Box {
            // draw info columns
            Row {
                // draw cover image
                Box(Modifier.padding(start = 6.dp, top = 6.dp, end = 8.dp, bottom = 6.dp)) {
                    // Padding of 6 start, 8 end and 6 top and bottom around the 82 dp cover makes
                    // this slot 96 dp wide (6 + 82 + 8) and 94 dp tall (6 + 82 + 6).
                    RoomCoverImage(info)
                }
                // draw info content
                Column(Modifier.weight(1f)) {
                    // The column has weight 1f, so it fills the Row width left after the cover
                    // slot; spacers of 6, 3 and 4 dp separate the top edge, name, id and tags.
                    VerticalSpacer(6.dp)
                    // draw room name
                    RoomNameLabel(info)
                    VerticalSpacer(3.dp)
                    // draw room id
                    RoomIdLabel(info)
                    VerticalSpacer(4.dp)
                    // draw room tags
                    RoomTagsRow(info)
                }
            }
            // draw online count
            Box(Modifier.align(Alignment.BottomEnd).padding(end = 12.dp, bottom = 8.dp)) {
                // Declared after the Row, so it is drawn above it; the 12 dp end and 8 dp bottom
                // padding inset it from the corner.
                OnlineCountBadge(info.onlineCount)
            }
        }
    }

    /**
     * Passes info.tags unchanged to RoomTagList, which decides how the tags are laid out.
     */
    @Composable
    fun RoomTagsRow(info: RoomInfo) {
        RoomTagList(tags = info.tags)
    }
}
