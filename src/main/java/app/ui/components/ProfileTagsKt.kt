/*
 * Draws a profile's tags in one row. The tags are built from BizUserInfo as (image url, text)
 * pairs, filtered, and then laid out with a divider between each pair. Image tags load through
 * GlideAsyncImage inside a ConstraintLayout that uses the constraint blocks TagsDrawLambda and
 * TagsIconLambda. A positive maskLevel blurs the image, lays an icon over it, and masks the text
 * and dividers. The file also provides a fixed-size badge icon.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.glide2.GlideExtension
import app.image.blur.CacheConfig
import app.image.blur.BlurConfig
import app.image.blur.BlurTransformation
import app.image.blur.rememberLoadStateListener
import cytetra.ImageLoadListener
import com.dalrarel.basic.ui.compose.applyMask
import com.dalrarel.basic.ui.compose.image.glide.GlideAsyncImage
import com.live.darling.R
import com.live.darling.data.model.user.BizUserInfo
import app.helpers.CommonHelper
import mapper.OrientationLabels.getOrientationTextFor

/**
 * Shows the user's orientation, age and country as a row of tags separated by thin dividers.
 * A tag shows its image (loaded by url) and/or its text; blank tags are skipped.
 */
@Composable
fun showUserTags(
    info: BizUserInfo,
    modifier: Modifier = Modifier,
    textColor: Color = Color.Black.copy(alpha = 0.6f),
    dividerColor: Color = Color(0xFFDDDDDD),
    maskLevel: Int = 0
) {
    // The context is needed to turn the orientation value into display text.
    val c = LocalContext.current
    // Each pair holds an image url first and a text second. The list is rebuilt only when info
    // changes, not on every recomposition.
    val tags = remember(info) {
        mutableListOf<Pair<String, String>>().apply {
            add("" to getOrientationTextFor(info.sexualOrientation, c))
            add("" to info.age.toString())
            // Orientation and age fill only the text side, and country fills only the image side.
            // A user with no country image therefore yields a pair of two blank strings, which the
            // filter below drops, leaving two tags.
            add((info.country?.image ?: "") to "")
        }.filter { !(it.first.isBlank() && it.second.isBlank()) }
    }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A divider goes before every tag but the first, so three tags get two dividers. The
        // dividers are masked at the same level as the tags.
        tags.forEachIndexed { index, pair ->
            if (index > 0) {
                Spacer(
                    Modifier
                        .height(10.dp)
                        .width(1.dp)
                        .background(dividerColor)
                        .applyMask(maskLevel, maskLevel > 0)
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The image part is drawn only for a non-blank url, and the text part only for
                // non-blank text. With the pairs built above, each tag shows one or the other,
                // never both.
                if (!pair.first.isBlank()) {
                    ConstraintLayout {
                        // imageRef places the 14 dp circular image at the top-start corner.
                        // badgeRef is only used when the tag is masked.
                        val (imageRef, badgeRef) = createRefs()
                        val imageModifier = Modifier
                            .size(14.dp)
                            .clip(CircleShape)
                            .constrainAs(imageRef, TagsDrawLambda)
                        // Blur applies only when maskLevel is positive. Without it, the options
                        // below carry no bitmap transformation.
                        val effect = if (maskLevel > 0) BlurConfig(maskLevel, 2, 0) else null
                        val cacheConfig = CacheConfig()
                        val requestListener = rememberLoadStateListener()
                        // The Glide options are rebuilt only when effect differs from its value in
                        // the previous composition.
                        val options = remember(effect) {
                            GlideExtension.DEFAULT.copy(
                                bitmapTransformation = if (effect != null) BlurTransformation(effect) else null
                            )
                        }
                        // The load-state listener is wrapped once per listener instance, so
                        // recompositions reuse the same ImageLoadListener.
                        val loadListener = remember(requestListener) { ImageLoadListener(requestListener) }
                        GlideAsyncImage(
                            model = pair.first,
                            contentDescription = null,
                            modifier = imageModifier,
                            contentScale = ContentScale.Crop,
                            alignment = Alignment.Center,
                            alpha = 1.0f,
                            placeholder = null,
                            error = null,
                            listener = loadListener,
                            options = options,
                            requestBuilder = GlideRequestFactory(cacheConfig)
                        )
                        // Masked tags get an overlay icon covering the image
                        if (maskLevel > 0) {
                            // TagsIconLambda stretches the icon over the whole ConstraintLayout,
                            // whose size comes from the image, so the icon covers the image
                            // exactly.
                            Image(
                                painter = painterResource(R.drawable.cn),
                                contentDescription = null,
                                modifier = Modifier.constrainAs(badgeRef, TagsIconLambda),
                                contentScale = ContentScale.Fit
                            )
                        }
                    }
                }
                if (!pair.second.isBlank()) {
                    // Setting maxLines to 1 keeps each text tag on a single line inside the row.
                    Text(
                        text = pair.second,
                        modifier = Modifier.applyMask(maskLevel, maskLevel > 0),
                        color = textColor,
                        fontSize = CommonHelper.dpToPxComposable(12),
                        fontWeight = FontWeight.Medium,
                        maxLines = 1
                    )
                }
            }
        }
    }
}
/**
 * Shows a badge icon with a size of 47x14 dp.
 */
@Composable
fun showBadgeIcon(modifier: Modifier = Modifier) {
    // The fixed size comes before the caller's modifier, so a size passed in by the caller cannot
    // change the 47x14 dp box. Other modifiers apply inside that box.
    Image(
        painter = painterResource(R.drawable.ic_badge),
        contentDescription = null,
        modifier = Modifier
            .size(47.dp, 14.dp)
            .then(modifier)
    )
}
