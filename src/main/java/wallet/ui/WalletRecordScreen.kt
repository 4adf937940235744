/*
 * Compose UI for the wallet record screen. WalletRecordList draws a 44dp header with a tappable
 * icon and a centred title, then hands the records to PagingLayout, which renders one
 * WalletRecordItem per entry under pagingController. Each item shows the description and time on
 * the left, and the change amount with a 24dp Glide image on the right. The image request uses a
 * remembered listener that forwards load results to a shared load-state listener and reports sizes
 * of 2 MB or more to EventReporter. The Glide builder takes its cache settings from
 * rememberCacheConfig.
 */
package wallet.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.dalrarel.basic.ui.compose.image.glide.GlideAsyncImage
import com.dalrarel.basic.ui.compose.paging.PagingController
import com.dalrarel.basic.ui.compose.paging.PagingLayout
import com.live.darling.R
import com.live.darling.data.model.wallet.WalletRecordInfo
import app.helpers.CommonHelper as TextSizes
import app.image.blur.rememberCacheConfig
import app.image.blur.rememberLoadStateListener as rememberImageRequestListener
import app.glide2.DrawableTarget as ImageRequestListener
import app.glide2.GlideExtension as ImageRequestOptions
import app.ui.components.createSlots
import tracking.EventReporter

/**
 * A null list renders no rows but still shows the header and paging states. A null routes leaves
 * the header icon tappable with no effect.
 */
@Composable
fun WalletRecordList(
    list: List<WalletRecordInfo>?,
    pagingController: PagingController,
    routes: WalletDetailRoutes? = null
) {

    Column(
        modifier = Modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only start padding is set, so the title box can extend to the right edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp)
                .height(44.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ia),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .clickable {
                        // Both safe calls matter: either routes or the lambda returned by
                        // transactionRoute may be null, and then the click is ignored.
                        routes?.transactionRoute()?.invoke()
                    }
            )
            // Weight 1f gives this box all width left after the 24dp icon and 16dp padding. The
            // title is therefore centred in that remainder, not across the full screen width.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(id = R.string.ie),
                    modifier = Modifier.wrapContentSize(),
                    color = colorResource(id = R.color.kj),
                    fontSize = TextSizes.dpToPxComposable(20f),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
        }

        PagingLayout(
            controller = pagingController,
            stateContent = createSlots()
        ) {
            // NullLambda returns null for every record, so all rows share a single content type.
            // No key is given, so rows are identified by position.
            items(list.orEmpty(), contentType = NullLambda) { info ->
                WalletRecordItem(info)
            }
        }
    }

}

/**
 * The default info lets the item be called without data. The caller's modifier is applied before
 * the fixed height, width and padding below.
 */
@Composable
fun WalletRecordItem(
    info: WalletRecordInfo = WalletRecordInfo("1", "adadada", "31/12/2021  14:20"),
    @SuppressLint("ModifierParameter") modifier: Modifier = Modifier
) {

    Row(
        modifier = modifier
            .height(80.dp)
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f lets the text column absorb all width not taken by the amount and image. A
        // long description wraps, then ellipsizes after 2 lines instead of pushing the amount off
        // screen.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = info.desc,
                color = colorResource(id = R.color.fo),
                fontSize = TextSizes.dpToPxComposable(15f),
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            Text(
                text = info.time,
                color = colorResource(id = R.color.fy),
                fontSize = TextSizes.dpToPxComposable(14f),
                textAlign = TextAlign.Center
            )
        }
        // Keeps a 6dp gap between the description column and the amount, even when the description
        // fills its width.
        Spacer(modifier = Modifier.width(6.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = info.change,
                color = colorResource(id = R.color.fo),
                fontSize = TextSizes.dpToPxComposable(15f),
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.width(2.dp))
            // Read inside the requestBuilder below. The disk setting picks Glide's disk cache
            // strategy, and memory false makes the request skip the memory cache.
            val cacheConfig = rememberCacheConfig()
            val requestListener = rememberImageRequestListener()
            // Copied once and remembered, so the same options object is passed on every
            // recomposition.
            val requestOptions = remember { ImageRequestOptions.DEFAULT.copy() }
            // Forwards load results and reports oversized images.
            val listener = remember(requestListener) {
                // Keyed on requestListener, so the object is rebuilt only when that listener
                // changes, not on every recomposition of the item.
                object : ImageRequestListener {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        requestListener.onResourceReady(resource, model, target, dataSource, isFirstResource)
                        // After forwarding, false is returned, the same value onLoadFailed returns
                        // below.
                        return false
                    }

                    /**
                     * Only two bands report. For example, size 1000000 reports nothing, 2097152
                     * exactly is a warn, 3000000 is a warn, and 12000000 is an error.
                     */
                    override fun notifyChanged(size: Int, model: Any) {
                        // The error band is tested first, so a size at or above 10485760 is
                        // reported once as an error, never also as a warn.
                        if (size >= 10485760) {
                            // 10 MB and more
                            EventReporter.event("GlideImageSizeOverflow", "load $model with error memory size $size")
                                .put("type", "error")
                                .put("model", model)
                                .put("size", size)
                                .report()
                        } else if (size >= 2097152) {
                            // 2 MB and more
                            EventReporter.event("GlideImageSizeOverflow", "load $model with warning memory size $size")
                                .put("type", "warn")
                                .put("model", model)
                                .put("size", size)
                                .report()
                        }
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Failures are forwarded unchanged with their nullable exception and
                        // model, so the shared listener sees the same data Glide supplied.
                        requestListener.onLoadFailed(e, model, target, isFirstResource)
                        return false
                    }
                }
            }
            // A null img is passed as an empty string. The same drawable serves as placeholder and
            // error image, while the request builder sets its own placeholder of 0 on each
            // request.
            GlideAsyncImage(
                model = info.img.orEmpty(),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                contentScale = ContentScale.Crop,
                alignment = Alignment.Center,
                alpha = 1f,
                placeholder = R.drawable.fn,
                error = R.drawable.fn,
                listener = listener,
                options = requestOptions,
                requestBuilder = { context: Context ->
                    Glide.with(context).asDrawable()
                        .diskCacheStrategy(cacheConfig.disk.toGlideDiskCache())
                        .skipMemoryCache(!cacheConfig.memory)
                        .placeholder(0)
                }
            )
        }
    }

}
