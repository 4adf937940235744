/*
 * Builds the wallet recharge screen in Compose from values read out of a RechargeTaskState. A Box
 * stacks three layers placed by fixed top offsets: a 50dp title bar, a balance row at 100dp and a
 * rounded panel from 193dp down. The balance row loads a coin image through Glide, and a custom
 * target reports oversized images. The panel holds an optional banner carousel, a heading and
 * RechargeList, which gets state and eventActions unchanged. Every navigation tap goes through
 * optional lambdas on walletActivityDelegate, so a null delegate or route turns that tap into a
 * no-op.
 */
package wallet.ui

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.v1_2
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.helpers.CommonHelper.dpToPxComposable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.dalrarel.basic.ui.compose.image.glide.GlideAsyncImage
import com.dalrarel.live.wallet.viewmodel.RechargeListStateProvider
import com.live.darling.R
import com.live.darling.design.view.BannerView.ReportReferer as BannerLocation
import widget.Banner as BannerCarousel
import app.blur.fixedSpacer
import app.logging.AppLogger as EventReporter
import app.image.blur.rememberCacheConfig
import app.image.blur.rememberLoadStateListener as rememberGlideRequestListener
import wallettask.WalletUiState as RechargeTaskState
import app.glide2.DrawableTarget
import app.glide2.GlideExtension as ImageLoadOptions

/**
 * When the caller omits state, each call builds a new SuccessRechargeListProvider, and only
 * RechargeList reads it; showConsumeProgressFlow only gates the action link in the balance row.
 */
@Composable
fun showRechargeList(
    rechargeData: RechargeTaskState,
    walletActivityDelegate: WalletActivityRoutes? = null,
    state: RechargeListStateProvider = SuccessRechargeListProvider(),
    eventActions: RechargeCallbacks? = null,
    showConsumeProgressFlow: State<Boolean?>? = null
) {
    // Box does not lay its children out in sequence, so only the fixed top paddings (0, 100dp and
    // 193dp) keep the layers apart; raising a layer's height without moving the next one makes
    // them overlap.
    Box {
        // 顶部标题栏
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
        ) {
            // Each of the three references links to both the top and bottom of the parent, which
            // centres every item vertically in the 50dp bar.
            val (back, title, action) = createRefs()
            // 返回按钮
            Icon(
                painter = painterResource(R.drawable.ia),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 16.dp)
                    .height(24.dp)
                    .width(24.dp)
                    .constrainAs(back) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                    }
                    .clickable {
                        // With a null delegate or a null detailRoute, the safe calls turn this tap
                        // into a no-op.
                        walletActivityDelegate?.detailRoute?.invoke()
                    },
                tint = colorResource(id = R.color.xrr)
            )
            Text(
                text = stringResource(R.string.ie),
                modifier = Modifier
                    .wrapContentSize()
                    .constrainAs(title) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        // Linking both start and end to the parent centres the title across the
                        // whole bar, ignoring the back icon and the action row, so a long title
                        // can run under them.
                        end.linkTo(parent.end)
                    },
                color = colorResource(id = R.color.xrr),
                fontSize = dpToPxComposable(20),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            Row(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .wrapContentSize()
                    .constrainAs(action) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                    }
                    .clickable {
                        // The whole action row, icon and label, is one click target for
                        // historyRoute.
                        walletActivityDelegate?.historyRoute?.invoke()
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.c1),
                    contentDescription = null,
                    modifier = Modifier.size(22.dp)
                )
                Text(
                    text = stringResource(R.string.i_),
                    modifier = Modifier.wrapContentSize(),
                    color = colorResource(id = R.color.xrr),
                    fontSize = dpToPxComposable(16f),
                    fontWeight = FontWeight.Medium
                )
            }
        }

        // 钱包余额区域
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopStart)
                .padding(start = 15.dp, top = 100.dp, end = 15.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // 金币图标
                val coinIcon: CharSequence = rechargeData.inputTextView.value
                // A blank value, empty or only spaces, falls back to the bundled coin drawable;
                // any other text is passed to Glide as the model itself.
                val model: Any = if (coinIcon.isBlank()) R.drawable.coin else coinIcon
                val imageConfig = rememberCacheConfig()
                val requestListener = rememberGlideRequestListener()
                // The key null never changes, so the copy of DEFAULT is made once and kept while
                // this call stays in the composition.
                val loadOptions = remember(null) { ImageLoadOptions.DEFAULT.copy() }
                // The target object is rebuilt only when rememberGlideRequestListener returns a
                // different instance, which keeps GlideAsyncImage from seeing a new listener on
                // each recomposition.
                val listener = remember(requestListener) {
                    object : DrawableTarget {
                        /**
                         * Two thresholds share one event name and differ only in the type field:
                         * 2*1024*1024 = 2,097,152 and 10*1024*1024 = 10,485,760. A size of
                         * 3,000,000 reports warn, 12,000,000 reports error, and anything under
                         * 2,097,152 reports nothing.
                         */
                        override fun notifyChanged(size: Int, model: Any?) {
                            // 图片加载错误信息记录场景.
                            if (size >= 10 * 1024 * 1024) {
                                EventReporter.report(
                                    "GlideImageSizeOverflow",
                                    "load $model with error memory size $size",
                                    mapOf("type" to "error", "model" to model, "size" to size)
                                )
                            } else if (size >= 2 * 1024 * 1024) {
                                EventReporter.report(
                                    "GlideImageSizeOverflow",
                                    "load $model with warning memory size $size",
                                    mapOf("type" to "warn", "model" to model, "size" to size)
                                )
                            }
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // The shared request listener is called first, so its own load
                            // tracking still runs alongside the size reporting.
                            requestListener.onResourceReady(resource, model, target, dataSource, isFirstResource)
                            // Returning false tells Glide the event was not consumed, so Glide
                            // still sets the drawable on the target; returning true would leave
                            // the image unset.
                            return false
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false here likewise lets Glide carry on with its normal
                            // failure handling.
                            requestListener.onLoadFailed(e, model, target, isFirstResource)
                            return false
                        }
                    }
                }
                // The last argument builds the Glide request: the disk cache strategy comes from
                // the remembered config, and skipMemoryCache inverts the config's memory flag, so
                // memory = true keeps memory caching on.
                GlideAsyncImage(
                    model,
                    null,
                    Modifier.size(50.dp),
                    ContentScale.Crop,
                    Alignment.Center,
                    1.0f,
                    null,
                    R.drawable.coin,
                    R.drawable.coin,
                    listener,
                    loadOptions,
                    { context: Context ->
                        Glide.with(context).asDrawable()
                            .diskCacheStrategy(imageConfig.disk.toGlideDiskCache())
                            .skipMemoryCache(!imageConfig.memory)
                            .timeout(0)
                    }
                )
                // The balance text is shown exactly as tabKeyStateView holds it, with no
                // formatting.
                Text(
                    text = rechargeData.tabKeyStateView.value,
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(start = 4.dp),
                    color = colorResource(id = R.color.xrr),
                    fontSize = dpToPxComposable(30),
                    fontWeight = FontWeight.Bold
                )
            }
            // The link shows when broadcastStateView is true or selectedItemStateView is exactly
            // true (null counts as false), and when the progress flag is not true. A null flow, a
            // null value and false all let it show. For example, broadcast false with selected
            // null hides the link.
            if ((rechargeData.broadcastStateView.value || rechargeData.selectedItemStateView.value == true) &&
                showConsumeProgressFlow?.value != true
            ) {
                Row(
                    modifier = Modifier.clickable {
                        // The only effect of this tap is payRoute, and it does nothing when that
                        // route or the delegate is null.
                        walletActivityDelegate?.payRoute?.invoke()
                    },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.l6),
                        modifier = Modifier.wrapContentSize(),
                        color = colorResource(id = R.color.xrr),
                        fontSize = dpToPxComposable(16),
                        fontWeight = FontWeight.Medium
                    )
                    Image(
                        painter = painterResource(R.drawable.j9),
                        contentDescription = null,
                        modifier = Modifier.padding(start = 2.dp)
                    )
                }
            }
        }

        // The padding comes before background, so the colour and the 16dp top corners start at
        // 193dp, and fillMaxHeight then takes the rest of the Box.
        Column(
            modifier = Modifier
                .padding(top = 193.dp)
                .fillMaxWidth()
                .fillMaxHeight()
                .background(
                    colorResource(id = R.color.xrr),
                    RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                )
        ) {
            // BannerUI展示.
            if (rechargeData.bannerListView.isNotEmpty()) {
                // The carousel is composed only when the banner list has entries. Its height is
                // width / 4.2875, so a 343dp width gives about 80dp.
                ConstraintLayout(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 22.dp, end = 16.dp)
                        .fillMaxWidth()
                        .aspectRatio(4.2875f)
                ) {
                    // toList makes a new list on every recomposition. Compose compares remember
                    // keys with equals, so bannerItems is rebuilt only when the list contents
                    // change; the identity map just copies the list.
                    val bannerInfos = rechargeData.bannerListView.toList()
                    val bannerItems = remember(bannerInfos) {
                        bannerInfos.map {
                            it
                        }
                    }
                    // The empty onClick means a tap on a banner does nothing on this screen, and
                    // the referer passed along is "payment_page".
                    BannerCarousel(
                        bannerItems,
                        Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(10.dp)),
                        BannerLocation("payment_page", null),
                        onClick = { }
                    )
                }
            }

            // This spacer and the one below separate the banner, the heading and the list; they
            // still apply when no banner is shown.
            fixedSpacer(20.dp)

            // 充值标题
            Text(
                text = stringResource(R.string.u00),
                modifier = Modifier
                    .padding(start = 16.dp)
                    .wrapContentSize(),
                color = colorResource(id = R.color.kj),
                fontSize = dpToPxComposable(16f),
                fontWeight = FontWeight.Bold
            )

            fixedSpacer(16.dp)

            // RechargeList fills whatever height is left in the panel after the banner, the
            // heading and the spacers.
            RechargeList(state, eventActions)
        }
    }
}
