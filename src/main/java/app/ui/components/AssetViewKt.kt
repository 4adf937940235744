/*
 * Renders a privilege asset at a fixed size in dp and picks the renderer by asset type. MP4 and
 * SVGA assets play in embedded Android views, and any other type loads as an image through Glide.
 * When there is no asset, nothing is drawn. The image path remembers its cache configuration, load
 * state and listener, so recompositions reuse them instead of building new request objects.
 */
package app.ui.components

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.dalrarel.basic.ui.anim.CustomAnimView
import com.dalrarel.basic.ui.anim.CustomSvgaView
import com.dalrarel.basic.ui.compose.image.glide.GlideAsyncImage
import com.live.darling.data.model.privilege2.AssetInfo
import com.live.darling.data.model.privilege2.AssetType
import app.logging.AppLogger
import app.image.blur.CacheConfig
import app.image.blur.rememberGlideState
import app.glide2.GlideExtension

// The height falls back to the width when not given.
@Composable
fun AssetView(
    asset: AssetInfo?,
    width: Int,
    height: Int = width,
    contentScale: ContentScale = ContentScale.Fit
) {
    // A null asset emits no composable, so it takes up no space.
    if (asset == null) return

    when (asset.type) {
        AssetType.ASSET_TYPE_MP4 -> {
            // The factory creates the player view, and update starts playback of the asset url. It
            // also makes the parent clip its children, so the animation cannot draw outside its
            // bounds.
            AndroidView(
                modifier = Modifier.size(width.dp, height.dp),
                factory = { context -> CustomAnimView(context) },
                update = { animView ->
                    (animView.parent as? ViewGroup)?.clipChildren = true
                    animView.playUrl(asset.url)
                }
            )
        }

        // Works like the MP4 branch, but decodes an SVGA animation from the url.
        AssetType.ASSET_TYPE_SVGA -> {
            AndroidView(
                modifier = Modifier.size(width.dp, height.dp),
                factory = { context -> CustomSvgaView(context) },
                update = { svgaView ->
                    (svgaView.parent as? ViewGroup)?.clipChildren = true
                    svgaView.decodeFromUrl(asset.url)
                }
            )
        }

        else -> {
            val url = asset.url
            // This is remembered without keys, so one default configuration lasts for this
            // composition slot, and the request builder below is keyed on it.
            val requestOptions = remember { CacheConfig() }
            val loadListener = rememberGlideState()
            // With a constant null key, the options are taken once and kept across
            // recompositions.
            val loadOptions = remember(null) { GlideExtension.DEFAULT }

            // The wrapper (it also reports decoded images of at least 10 MB as errors and of at
            // least 2 MB as warnings) is rebuilt only when the remembered load listener changes.
            val listener = remember(loadListener) { AvatarImageListener(loadListener) }

            // With no placeholder and no error drawable, the slot stays empty until the image
            // loads, and it stays empty if the load fails.
            GlideAsyncImage(
                model = url,
                contentDescription = null,
                modifier = Modifier.size(width.dp, height.dp),
                contentScale = contentScale,
                alignment = Alignment.Center,
                alpha = 1.0f,
                placeholder = null,
                error = null,
                listener = listener,
                options = loadOptions,
                requestBuilder = remember(requestOptions) { GlideRequestFactory(requestOptions) }
            )
        }
    }
}
