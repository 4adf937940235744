package app.image.blur

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.bumptech.glide.request.RequestListener

/** The cache settings a composed image loads with, kept across recompositions. */
@Composable
fun rememberCacheConfig(): CacheConfig = remember { CacheConfig() }

/** The listener a composed image's load reports to (the tree's DrawableRequestListener), kept across recompositions. */
@Composable
fun rememberLoadStateListener(): RequestListener<Drawable> = remember { DrawableRequestListener() }
