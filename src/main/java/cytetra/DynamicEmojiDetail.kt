/*
 * Renders a dynamic emoji as its static image, loaded through Glide and cropped to fill a centered
 * box. The cache settings, options and listener are remembered so that recompositions reuse them.
 * The load-state listener is wrapped in an ImageLoadListener, which also reports oversized images.
 */
package cytetra

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.dalrarel.basic.ui.compose.image.glide.GlideAsyncImage
import app.image.blur.rememberCacheConfig
import app.image.blur.rememberLoadStateListener
import app.glide2.GlideExtension

/**
 * 动态 emoji.
 *
 * @param svga svga资源
 * @param image 静态图资源
 * */
data class DynamicEmojiDetail(val svga: String, val image: String) : EmojiDetail() {

  @Composable
  override fun render() {
    val cacheConfig = rememberCacheConfig()
    val loadStateListener = rememberLoadStateListener()
    val options = remember(null) { GlideExtension.DEFAULT.copy() }
    // Rebuilt only when the load-state listener changes, so the wrapper stays stable across
    // recompositions.
    val listener = remember(loadStateListener) { ImageLoadListener(loadStateListener) }
    GlideAsyncImage(
      model = image,
      contentDescription = null,
      modifier = Modifier.fillMaxSize(),
      contentScale = ContentScale.Crop,
      alignment = Alignment.Center,
      alpha = 1.0f,
      placeholder = null,
      error = null,
      listener = listener,
      options = options,
      requestBuilder = app.glide3.GlideAvatarLoader(
        cacheConfig,
      ),
    )
  }

  /**
   * A fixed ratio of 1 keeps this emoji square.
   */
  override fun getAspectRatio(): Float {
    return 1f
  }
}
