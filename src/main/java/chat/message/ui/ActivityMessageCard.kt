/*
 * Draws a chat card for an activity message with an optional title, body text, banner image and
 * action row. Each part appears only when its text field is non-empty. Spacers are added only when
 * the next part exists, so no gap is left at the end. The whole card takes clicks, but it opens
 * the deep link only when the action row is shown. The image loads through Glide with cache
 * settings from rememberCacheConfig, and a listener sends load results to a remembered Glide state
 * and reports images that decode too large.
 */
package chat.message.ui

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.v1_2
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.blur.heightSpacer
import app.blur.throttledClickDefault
import app.blur.fixedSpacer as widthSpacer
import app.glide2.GlideExtension
import app.glide2.DrawableTarget as ImageRequestListener
import app.image.blur.rememberCacheConfig
import app.image.blur.rememberGlideState
import app.lifecycle.ActivityTracker
import app.logging.AppLogger
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.dalrarel.basic.ui.compose.image.glide.GlideAsyncImage
import com.live.darling.R
import com.live.darling.data.model.im.ActivityMessageContent

@Composable
fun ActivityMessageCard(content: ActivityMessageContent) {
    val hasTitle = content.title.isNotEmpty()
    val hasContent = content.content.isNotEmpty()
    val hasImage = content.imageUrl.isNotEmpty()
    // Both fields must be set: a deep link with no button text gives a card with no action row
    // that ignores taps.
    val hasButton = content.btnText.isNotEmpty() && content.deepLink.isNotEmpty()
    Column(
        modifier = Modifier
            .widthIn(max = 240.dp)
            .background(
                color = colorResource(R.color.xrr),
                shape = RoundedCornerShape(10.dp)
            )
            .throttledClickDefault {
                // The link opens only if the tracked current activity is a FragmentActivity.
                // Otherwise the safe cast gives null and the tap is dropped without notice.
                if (hasButton) {
                    (ActivityTracker.currentActivity as? FragmentActivity)?.let { v1_2.openLink(content.deepLink, it) }
                }
            }
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp)
        ) {
            if (hasTitle) {
                Text(
                    text = content.title,
                    color = colorResource(R.color.qx),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 17.sp,
                    modifier = Modifier
                )
                // The 6-unit gap is added only when body text follows, so a card with only a title
                // has no trailing space.
                if (hasContent) {
                    heightSpacer(6)
                }
            }
            if (hasContent) {
                Text(
                    text = content.content,
                    color = colorResource(R.color.qx),
                    fontSize = 13.sp,
                    lineHeight = 16.sp,
                    modifier = Modifier
                )
                // The 8-unit gap before the image follows the same rule. It depends on the body
                // text, so with a title and an image but no body, the image sits directly under
                // the title.
                if (hasImage) {
                    heightSpacer(8)
                }
            }
            if (hasImage) {
                val cacheConfig = rememberCacheConfig()
                val glideState = rememberGlideState()
                // The key never changes, so the copied default options are built once and reused
                // on every recomposition while this branch stays in the composition.
                val requestOptions = remember(null) { GlideExtension.DEFAULT.copy() }
                // Keyed on glideState, so the listener is rebuilt only when a different state
                // object is remembered. It always forwards to that current state.
                val listener = remember(glideState) {
                    object : ImageRequestListener {
                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            glideState.onResourceReady(resource, model, target, dataSource, isFirstResource)
                            // Returning false lets Glide go on and put the image on its target.
                            // The listener only watches the result.
                            return false
                        }

                        /**
                         * The thresholds are checked from highest to lowest. A 12 MiB image logs
                         * only the error, a 3 MiB image logs the warning, and anything under 2 MiB
                         * logs nothing.
                         */
                        override fun notifyChanged(size: Int, model: Any?) {
                            // Report images whose decoded size exceeds 10 MiB or 2 MiB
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
                            glideState.onLoadFailed(e, model, target, isFirstResource)
                            // Returning false leaves the failure to Glide, which then shows the
                            // error drawable set on the image below.
                            return false
                        }
                    }
                }
                // The width is the padded column's, at most 240 − 24 = 216dp, and the 27:17.5
                // ratio makes the height at most 216 × 17.5 / 27 = 140dp. The same drawable serves
                // as placeholder and error image. The builder takes its disk strategy from
                // cacheConfig and skips the memory cache whenever cacheConfig.memory is false.
                GlideAsyncImage(
                    model = content.imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(27f / 17.5f),
                    contentScale = ContentScale.Crop,
                    alignment = Alignment.Center,
                    alpha = 1f,
                    colorFilter = null,
                    placeholder = R.drawable.fn,
                    error = R.drawable.fn,
                    listener = listener,
                    options = requestOptions,
                    requestBuilder = { context: Context ->
                        Glide.with(context).asDrawable()
                            .diskCacheStrategy(cacheConfig.disk.toGlideDiskCache())
                            .skipMemoryCache(!cacheConfig.memory)
                            .timeout(0)
                    }
                )
            }
        }
        // The divider and the 40dp action row sit outside the padded inner column, so they span
        // the full card width.
        if (hasButton) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(colorResource(R.color.j4))
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = content.btnText,
                    color = colorResource(R.color.dv),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 17.sp
                )
                // The button text, a 2-unit gap and a 16dp icon tinted in the same colour are
                // centred together as one group in the row.
                widthSpacer(2)
                Icon(
                    painter = painterResource(R.drawable.f3),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = colorResource(R.color.dv)
                )
            }
        }
    }
}
