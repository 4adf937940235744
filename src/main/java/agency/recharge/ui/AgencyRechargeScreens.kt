/*
 * Renders agency-recharge chat content with Jetpack Compose. One entry composable picks a leaf
 * layout from the runtime type of an AgencyRechargeOption and draws it over an image background. A
 * separate item shows a RelationBanContent with the user's avatar, nickname and a profile link.
 * The country, coin and payment-type grids do not act on a tap themselves: each reads a selection
 * callback from a CompositionLocal and passes the tapped item to it, while payment-info lines call
 * onPaymentInfoClick with the line, the content and the current user info. The entry composable
 * wraps the leaves in a provider that, through provideLocalValue, either swaps those three
 * callbacks for no-ops or passes the outer ones through, so the leaves must be composed inside it
 * for that choice to apply.
 */
package agency.recharge.ui

import agency.recharge.actions.onPaymentInfoClick
import chat.message.ui.ChatMessageDefaults.agencyRechargeInfoState as LocalCoinSelect
import chat.message.ui.ChatMessageDefaults.countryState as LocalCountrySelect
import chat.message.ui.ChatMessageDefaults.paymentTypeState as LocalPaymentTypeSelect
import app.user.locals.LocalUserInfo
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.v1_2.openProfile
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.dalrarel.basic.ui.compose.image.glide.GlideAsyncImage
import com.live.darling.R
import com.live.darling.data.model.common.Country
import com.live.darling.data.model.im.AgencyRechargeCoinListContent
import com.live.darling.data.model.im.AgencyRechargeCountryListContent
import com.live.darling.data.model.im.AgencyRechargeOption
import com.live.darling.data.model.im.AgencyRechargePaymentInfoContent
import com.live.darling.data.model.im.AgencyRechargePaymentListContent
import com.live.darling.data.model.im.RelationBanContent
import com.live.darling.data.model.wallet.AgencyPaymentType
import com.live.darling.data.model.wallet.AgencyRechargeInfo
import androidx.compose.foundation.clickable as itemClickable
import app.ui.unit.nonScaledSp
import app.image.blur.rememberCacheConfig
import app.image.blur.glideModifier as glideBackground
import app.image.blur.rememberLoadStateListener as rememberGlideRequestListener
import app.glide2.GlideExtension as GlideTransition
import app.glide2.DrawableTarget as SizedRequestListener
import grid.SpanCalculator.FixedSpanCalculator
import grid.GridLayout
import logging.EventLogger

// ─────────────────────────────────────────────────────────────────────────────
// AgencyRechargeOptionContent — dispatches to leaf composables by type.
// ─────────────────────────────────────────────────────────────────────────────

@Composable
fun AgencyRechargeOptionContent(
    option: AgencyRechargeOption,
    enabled: Boolean,
) {
    // While enabled is set, the selection callbacks below are replaced with no-ops.
    CompositionLocalProvider(
        provideLocalValue(LocalCountrySelect, enabled) { _: Country? -> },
        provideLocalValue(LocalCoinSelect, enabled) { _: AgencyRechargeInfo -> },
        provideLocalValue(LocalPaymentTypeSelect, enabled) { _: AgencyPaymentType -> },
    ) {
        // The Box is at least 80dp tall and otherwise grows with the chosen leaf, so an option
        // that matches no branch still shows an 80dp background strip.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .heightIn(min = 80.dp)
        ) {
            // It is placed first so the Box draws it beneath the leaf. matchParentSize sizes it
            // only after the other children are measured, so the background fills whatever height
            // the leaf needs without adding to that height.
            Spacer(modifier = Modifier.matchParentSize().glideBackground(R.drawable.xd))
            // Dispatch is by runtime type. Any other AgencyRechargeOption subtype falls into else
            // and renders nothing but the background.
            when (option) {
                is AgencyRechargeCountryListContent -> CountryListContent(option)
                is AgencyRechargeCoinListContent    -> CoinListContent(option)
                is AgencyRechargePaymentListContent -> PaymentListContent(option)
                is AgencyRechargePaymentInfoContent -> PaymentInfoContent(option)
                else -> {}
            }
        }
    }
}

// ─────────────────────────────────────────────────────────────────────────────
// RelationBanItem
// ─────────────────────────────────────────────────────────────────────────────

@Composable
fun RelationBanItem(
    content: RelationBanContent,
) {
    // Card for a RelationBanContent: a title, then one row holding the user's avatar, nickname and
    // a tappable link that opens the profile.
    val bgColor = colorResource(R.color.tg)

    // Modifier order matters here. The first padding comes before background, so it acts as a 26dp
    // outer margin; the second comes after the rounded fill and gives 16dp of space inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 26.dp)
            .background(bgColor, RoundedCornerShape(16.dp))
            .padding(horizontal = 16.dp, vertical = 16.dp),
    ) {
        Text(
            text = stringResource(R.string.cd),
            color = colorResource(R.color.qx),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
        )
        Spacer(modifier = Modifier.height(14.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A missing user or avatar gives an empty string, so the image request always receives
            // a non-null model.
            val url = content.user?.avatar?.url ?: ""
            // These cache settings feed the request builder below: the disk strategy comes from
            // imageOptions.disk, and the memory cache is skipped whenever imageOptions.memory is
            // false.
            val imageOptions = rememberCacheConfig()
            val baseListener = rememberGlideRequestListener()
            // remember(null) uses a constant key, so the copied transition options are created
            // once and reused on every recomposition of this row.
            val transition = remember(null) { GlideTransition.DEFAULT.copy() }
            // Keyed on baseListener, the wrapper object is rebuilt only when
            // rememberGlideRequestListener returns a different instance; otherwise GlideAsyncImage
            // keeps getting the same listener across recompositions.
            val listener = remember(baseListener) {
                object : SizedRequestListener {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // The base listener sees every success first. Returning false afterwards
                        // tells Glide the result was not consumed, so it still delivers the
                        // drawable to its target.
                        baseListener.onResourceReady(resource, model, target, dataSource, isFirstResource)
                        return false
                    }

                    // Reports images whose decoded size exceeds 10 MiB or 2 MiB.
                    override fun notifyChanged(size: Int, model: Any?) {
                        // Both thresholds are inclusive, and only one branch runs. 10485760 is 10
                        // × 1024 × 1024 and 2097152 is 2 × 1024 × 1024. A size of 3,000,000 logs
                        // only the warning, 10,485,760 logs only the error, and 2,097,151 logs
                        // nothing.
                        if (size >= 10485760) {
                            EventLogger.log(
                                "GlideImageSizeOverflow",
                                "load $model with error memory size $size",
                                "type" to "error",
                                "model" to model,
                                "size" to size,
                            )
                        } else if (size >= 2097152) {
                            EventLogger.log(
                                "GlideImageSizeOverflow",
                                "load $model with warning memory size $size",
                                "type" to "warn",
                                "model" to model,
                                "size" to size,
                            )
                        }
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // Mirrors the success path: the base listener is notified first, then
                        // false leaves the failure handling to Glide.
                        baseListener.onLoadFailed(e, model, target, isFirstResource)
                        return false
                    }
                }
            }
            GlideAsyncImage(
                model = url,
                contentDescription = null,
                modifier = Modifier
                    .size(46.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop,
                alignment = Alignment.Center,
                alpha = 1f,
                listener = listener,
                options = transition,
                requestBuilder = { context: Context ->
                    Glide.with(context).asDrawable()
                        .diskCacheStrategy(imageOptions.disk.toGlideDiskCache())
                        .skipMemoryCache(!imageOptions.memory)
                        .placeholder(0)
                },
            )
            // weight(1f) gives the nickname all the width left after the 46dp avatar and the link,
            // which pushes the link to the row's end. A null user shows an empty name.
            Text(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .weight(1f),
                text = content.user?.nickname ?: "",
                color = colorResource(R.color.dx),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
            )
            Row(
                modifier = Modifier.clickable {
                    // Reading user into a local lets the null check smart-cast it. A tap while the
                    // user is null does nothing.
                    val user = content.user
                    if (user != null) {
                        // The profile is opened with the user's uid, the fixed source tag
                        // "message" and the whole user object.
                        openProfile(user.uid, "message", user)
                    }
                },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.kh),
                    color = colorResource(R.color.dv),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                )
                Image(
                    painter = painterResource(R.drawable.gz),
                    contentDescription = null,
                )
            }
        }
    }
}

// ─────────────────────────────────────────────────────────────────────────────
// CoinListContent — grid of coin packages; a tap reports the package through LocalCoinSelect.
// ─────────────────────────────────────────────────────────────────────────────
@Composable
fun CoinListContent(
    content: AgencyRechargeCoinListContent,
) {
    // Title, then the coin grid, with 17dp between them. The 40dp bottom padding leaves room under
    // the last row.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 15.dp, top = 22.dp, end = 15.dp, bottom = 40.dp),
        verticalArrangement = Arrangement.spacedBy(17.dp),
    ) {
        Text(
            text = stringResource(R.string.k6),
            color = Color(0xFF0B0C20),
            fontSize = nonScaledSp(12f),
            fontWeight = FontWeight.Medium,
        )
        // Read here in composable scope because CompositionLocal.current cannot be read inside the
        // non-composable click lambdas. Each lambda captures this value, which is the no-op
        // whenever the entry composable supplied one.
        val onCoinSelect = LocalCoinSelect.current
        // Items are spaced 12dp apart horizontally and 10dp vertically. How many share a row is
        // decided by FixedSpanCalculator(2, true).
        GridLayout(
            spanCalculator = FixedSpanCalculator(2, true),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // The pill's clip comes before itemClickable, so the press indication stays inside the
            // rounded shape. The 9dp start padding comes after it, so the padded edge is still
            // tappable. Each tap passes this item's AgencyRechargeInfo to onCoinSelect.
            content.list.forEach { info ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .gradientPillModifier()
                        .itemClickable { onCoinSelect(info) }
                        .padding(start = 9.dp),
                    horizontalArrangement = Arrangement.spacedBy(5.dp, Alignment.Start),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(R.drawable.`is`),
                        contentDescription = null,
                        modifier = Modifier.size(22.dp),
                    )
                    Column {
                        // The coin count is shown bold on top, with the price line in a smaller
                        // size beneath it.
                        Text(
                            text = info.coins.toString(),
                            color = Color(0xFF0B0C20),
                            fontSize = nonScaledSp(17f),
                            fontWeight = FontWeight.Bold,
                        )
                        // The string template joins amount and amountName with a single space.
                        Text(
                            text = "${info.amount} ${info.amountName}",
                            color = Color(0xFFAD6E27),
                            fontSize = nonScaledSp(10f),
                            fontWeight = FontWeight.SemiBold,
                        )
                    }
                }
            }
        }
    }
}

// ─────────────────────────────────────────────────────────────────────────────
// CountryListContent — grid of countries; a tap reports the country through LocalCountrySelect.
// ─────────────────────────────────────────────────────────────────────────────
@Composable
fun CountryListContent(
    content: AgencyRechargeCountryListContent,
) {
    // Unlike the coin and payment grids, this column keeps a 15dp bottom padding because the text
    // link below the grid ends it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 15.dp, top = 22.dp, end = 15.dp, bottom = 15.dp),
        verticalArrangement = Arrangement.spacedBy(17.dp),
    ) {
        Text(
            text = stringResource(R.string.g7),
            color = Color(0xFF0B0C20),
            fontSize = nonScaledSp(12f),
            fontWeight = FontWeight.Medium,
        )
        // Captured once for the same reason as in CoinListContent. It is used both by the grid
        // cells and by the text link under the grid.
        val onCountrySelect = LocalCountrySelect.current
        GridLayout(
            spanCalculator = FixedSpanCalculator(2, true),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // Each country cell remembers its own cache config, base listener and wrapper. They
            // are created inside forEach without key(), so Compose ties them to the item's
            // position rather than its identity; if the list is reordered, each slot keeps its
            // earlier instances.
            content.list.forEach { item ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .gradientPillModifier()
                        .itemClickable { onCountrySelect(item) },
                    horizontalArrangement = Arrangement.spacedBy(5.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // These cache settings drive the flag request in the same way as the avatar in
                    // RelationBanItem.
                    val imageOptions = rememberCacheConfig()
                    val baseListener = rememberGlideRequestListener()
                    val transition = remember(null) { GlideTransition.DEFAULT.copy() }
                    val listener = remember(baseListener) {
                        object : SizedRequestListener {
                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean,
                            ): Boolean {
                                baseListener.onResourceReady(resource, model, target, dataSource, isFirstResource)
                                return false
                            }

                            // Reports images whose decoded size exceeds 10 MiB or 2 MiB.
                            override fun notifyChanged(size: Int, model: Any?) {
                                // Same inclusive thresholds as in RelationBanItem: from 10485760
                                // bytes up, only the error is logged; from 2097152 up to 10485759,
                                // only the warning.
                                if (size >= 10485760) {
                                    EventLogger.log(
                                        "GlideImageSizeOverflow",
                                        "load $model with error memory size $size",
                                        "type" to "error",
                                        "model" to model,
                                        "size" to size,
                                    )
                                } else if (size >= 2097152) {
                                    EventLogger.log(
                                        "GlideImageSizeOverflow",
                                        "load $model with warning memory size $size",
                                        "type" to "warn",
                                        "model" to model,
                                        "size" to size,
                                    )
                                }
                            }

                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean,
                            ): Boolean {
                                baseListener.onLoadFailed(e, model, target, isFirstResource)
                                return false
                            }
                        }
                    }
                    // The flag is loaded from item.image at 22dp and cropped to a circle, beside
                    // the bold abbreviation. The 5dp spacing is centered, so short pairs sit in
                    // the middle of the pill.
                    GlideAsyncImage(
                        model = item.image,
                        contentDescription = null,
                        modifier = Modifier
                            .size(22.dp)
                            .clip(CircleShape),
                        contentScale = ContentScale.Crop,
                        alignment = Alignment.Center,
                        alpha = 1f,
                        listener = listener,
                        options = transition,
                        requestBuilder = { context: Context ->
                            Glide.with(context).asDrawable()
                                .diskCacheStrategy(imageOptions.disk.toGlideDiskCache())
                                .skipMemoryCache(!imageOptions.memory)
                                .placeholder(0)
                        },
                    )
                    Text(
                        text = item.abbreviation,
                        color = Color(0xFF0B0C20),
                        fontSize = nonScaledSp(15f),
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
        }
        // This link sits below the grid, not inside it, and spans the full width. A tap calls
        // onCountrySelect with null instead of a country, which the Country? parameter of that
        // callback allows.
        Text(
            text = stringResource(R.string.yo),
            modifier = Modifier
                .padding(top = 9.dp)
                .fillMaxWidth()
                .itemClickable { onCountrySelect(null) },
            color = Color(0xFF3C97FF),
            fontSize = nonScaledSp(12f),
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
        )
    }
}

// ─────────────────────────────────────────────────────────────────────────────
// PaymentInfoContent — payment details of the chosen payment type, one tappable line each.
// ─────────────────────────────────────────────────────────────────────────────
@Composable
fun PaymentInfoContent(
    content: AgencyRechargePaymentInfoContent,
) {
    // Read at the top because click lambdas cannot read CompositionLocals. Every line's click
    // handler receives this same user info.
    val uInfo = LocalUserInfo.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 15.dp, top = 22.dp, end = 15.dp, bottom = 40.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // The title formats R.string.qx with the payment type's name, or with an empty string when
        // type is null.
        Text(
            text = stringResource(R.string.qx, content.type?.name ?: ""),
            color = Color(0xFF0B0C20),
            fontSize = nonScaledSp(12f),
            fontWeight = FontWeight.Medium,
        )
        // The inner column keeps the lines only 4dp apart, tighter than the 10dp gap between the
        // title and the list.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // There is one row per string in content.info. clip comes before background and
            // itemClickable, so both the translucent fill and the press indication follow the 7dp
            // corners. padding comes last, so the whole row, padding included, is tappable. A tap
            // passes the line, the full content and uInfo to onPaymentInfoClick.
            content.info.forEach { line ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(7.dp))
                        .background(Color(0x3BD8D8D8))
                        .itemClickable { onPaymentInfoClick(line, content, uInfo) }
                        .padding(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(11.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) gives the text all the width left after the 14dp icon, which
                    // keeps the icon at the row's end even for short lines.
                    Text(
                        text = line,
                        modifier = Modifier.weight(1f),
                        color = Color(0xFF3C97FF),
                        fontSize = nonScaledSp(12f),
                        fontWeight = FontWeight.Bold,
                    )
                    Image(
                        painter = painterResource(R.drawable.dr),
                        contentDescription = null,
                        modifier = Modifier.size(14.dp),
                    )
                }
            }
        }
    }
}

// ─────────────────────────────────────────────────────────────────────────────
// PaymentListContent — grid of payment types; a tap reports the type through LocalPaymentTypeSelect.
// ─────────────────────────────────────────────────────────────────────────────
@Composable
fun PaymentListContent(
    content: AgencyRechargePaymentListContent,
) {
    // content.info may be null. Each of its three fields then falls back to "" for the format
    // string below, so a missing info still renders the title with empty slots.
    val title = content.info
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 15.dp, top = 22.dp, end = 15.dp, bottom = 40.dp),
        verticalArrangement = Arrangement.spacedBy(17.dp),
    ) {
        Text(
            text = stringResource(
                R.string.im,
                title?.amount?.toString() ?: "",
                title?.amountName ?: "",
                title?.usdAmount?.toString() ?: "",
            ),
            color = Color(0xFF0B0C20),
            fontSize = nonScaledSp(12f),
            fontWeight = FontWeight.Medium,
        )
        // Captured here for the click lambdas, as in the other grids. While the entry composable
        // supplies a no-op, tapping a payment type has no effect.
        val onPaymentTypeSelect = LocalPaymentTypeSelect.current
        GridLayout(
            spanCalculator = FixedSpanCalculator(2, true),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // Each payment type is a centered label inside a pill. The 8dp horizontal padding
            // keeps the text clear of the rounded ends.
            content.list.forEach { item ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .gradientPillModifier()
                        .itemClickable { onPaymentTypeSelect(item) }
                        .padding(horizontal = 8.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // maxLines = 2 caps long names at two lines, because the pill modifier fixes
                    // the cell height at 50dp.
                    Text(
                        text = item.name,
                        color = Color(0xFF0B0C20),
                        fontSize = nonScaledSp(15f),
                        fontWeight = FontWeight.Bold,
                        maxLines = 2,
                    )
                }
            }
        }
    }
}

// ─────────────────────────────────────────────────────────────────────────────
// Helpers
// ─────────────────────────────────────────────────────────────────────────────

/** Provides [noop] for [local] while [enabled] is set, otherwise passes its current value through. */
@Composable
fun <T> provideLocalValue(
    local: ProvidableCompositionLocal<T>,
    enabled: Boolean,
    noop: T,
): ProvidedValue<T> = local provides (if (!enabled) local.current else noop)

/** Background of the selectable agency items: 50dp pill with a gradient fill and a thin border. */
fun Modifier.gradientPillModifier() = this
    .height(50.dp)
    .clip(RoundedCornerShape(25.dp))
    .background(
        Brush.horizontalGradient(
            listOf(Color(0xFFFFEDAD), Color.White)
        )
    )
    .border(1.5.dp, Color(0xFFFFD498), RoundedCornerShape(25.dp))
