/*
 * Renders a grid of purchase option cards in Jetpack Compose. RechargeList reads the state
 * provider and shows exactly one of four things: a loading spinner, an error panel, a three-column
 * grid of RechargeItem cards, or an empty-list placeholder. Each RechargeItem is a clipped
 * gradient card that stacks an image, the amount with an optional bonus line, and a price row,
 * with an optional tag image hanging over its top-end corner. Taps on cards and on the error panel
 * go out through the nullable RechargeCallbacks, so with no callbacks the UI still renders but
 * taps do nothing.
 */
package wallet.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.dalrarel.basic.ui.compose.image.glide.GlideAsyncImage
import com.dalrarel.live.wallet.viewmodel.RechargeListStateProvider
import com.live.darling.R
import com.live.darling.data.model.wallet.RechargeInfo
import app.ui.unit.nonScaledSp
import app.ui.components.ErrorPanel
import app.ui.components.LoadingIndicator
import java.util.Locale
import kotlin.math.ceil

/**
 * Card for one RechargeInfo, 106 by 130 dp. The caller's modifier is applied to the outer Box, so
 * a clickable passed from RechargeList covers the whole card, including the area under the tag
 * badge.
 */
@Composable
fun RechargeItem(
    info: RechargeInfo = RechargeInfo(
        id = 1L,
        amount = 200L,
        additionalNum = 100L,
        discountRate = 100,
        price = 99999L,
        unitStr = "$",
        img = "aaa",
    ),
    enabled: Boolean = true,
    @SuppressLint("ModifierParameter") modifier: Modifier = Modifier,
) {
    // The outer Box is not clipped, unlike the ConstraintLayout inside it, which lets the badge
    // drawn later extend past the rounded corners.
    Box(modifier = modifier
        .height(130.dp)
        .width(106.dp)){
        ConstraintLayout(modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(10.dp))
                .background(Brush.verticalGradient(listOf(colorResource(R.color.vr), colorResource(R.color.tg))))) {
            // The image is pinned to the top and the price row to the bottom, and the amount
            // column is constrained between them, so the amount centres in whatever height is left
            // over.
            val (imageRef, amountRef, priceRef) = createRefs()
            GlideAsyncImage(
                model = info.img ?: "",
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 3.dp)
                    .height(55.dp)
                    .width(90.dp)
                    .constrainAs(imageRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                placeholder = R.drawable.fn,
                error = R.drawable.fn
            )
            Row(modifier = Modifier
                    .fillMaxWidth()
                    .height(30.dp)
                    .background(colorResource(R.color.s0))
                    .constrainAs(priceRef) {
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically) {
                // Prices are held in hundredths of the unit and are formatted with two decimals in
                // the device's default locale.
                val price = buildAnnotatedString {
                    // discountRate acts as the percentage of the original price that is charged.
                    // Only when it is above zero is the original price rebuilt and shown struck
                    // through.
                    if(info.discountRate > 0) {
                        // Price before the discount, struck through
                        withStyle(SpanStyle(
                            color = colorResource(R.color.ar).copy(alpha = 0.6f),
                            fontSize = 11.nonScaledSp,
                            textDecoration = TextDecoration.LineThrough
                        )) {
                            // The original price is ceil(price / (discountRate / 100)) / 100. For
                            // example, price 5000 at discountRate 50 gives ceil(10000) / 100 =
                            // 100.00, shown before the charged 50.00. With the default values,
                            // 99999 at rate 100 yields 999.99 for both figures.
                            append("${info.unitStr}${String.format(Locale.getDefault(), "%.2f", ceil(info.price.toDouble() / (info.discountRate / 100f)) / 100f)}")
                        }
                    }
                    // The separating space is appended even when there is no discount, so a lone
                    // price then starts with a space.
                    append(" ")
                    // The charged price drops to 12 sp when it shares the row with the
                    // struck-through price, and is 14 sp otherwise.
                    withStyle(SpanStyle(
                        color = colorResource(R.color.ar),
                        fontSize = if (info.discountRate > 0) 12.nonScaledSp else 14.nonScaledSp
                    )) {
                        append("${info.unitStr}${String.format(Locale.getDefault(), "%.2f", info.price / 100f)}")
                    }
                }
                Text(price,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center)
            }
            Column(modifier = Modifier
                    .wrapContentWidth()
                    .constrainAs(amountRef) {
                        top.linkTo(imageRef.bottom)
                        bottom.linkTo(priceRef.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                horizontalAlignment = Alignment.CenterHorizontally){
                // amount includes the bonus, so the base figure shown is amount minus
                // additionalNum. With amount 200 and additionalNum 100, this shows 100 above +100.
                // Unbounded width lets the number spill past the column instead of wrapping.
                Text((info.amount - info.additionalNum).toString(),
                    modifier = Modifier.wrapContentWidth(unbounded = true),
                    color = colorResource(R.color.kj),
                    fontSize = 15.nonScaledSp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    lineHeight = 15.sp)
                // The bonus line appears only for a positive additionalNum. A value of zero or
                // less shows the base figure alone.
                if(info.additionalNum > 0) Text("+${info.additionalNum}",modifier = Modifier.wrapContentWidth(unbounded = true),
                    color = colorResource(R.color.d5),
                    fontSize = 14.nonScaledSp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    lineHeight = 14.sp)
            }
        }
        // Corner tag badge
        if(info.tagImg.isNotEmpty()){
            // The badge is offset 6 dp right and 9 dp up from the top-end corner, so the 60 dp
            // image overhangs the card edge.
            Box(modifier = Modifier
                .offset(6.dp, (-9).dp)
                .size(60.dp)
                .align(Alignment.TopEnd)){
                GlideAsyncImage(
                    model = info.tagImg,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
    }
}

/**
 * Loading and failure are checked first and each returns early, so the page list is only read when
 * neither state applies.
 */
@Composable
fun RechargeList(
    state: RechargeListStateProvider,
    callbacks: RechargeCallbacks? = null,
) {
    if (state.listState.value == RechargeListStateProvider.ListState.LOADING) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            LoadingIndicator(60f)
        }
        return
    }
    if (state.listState.value == RechargeListStateProvider.ListState.FAIL) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // The error panel's action calls onRechargeCancel. With null callbacks, the action
            // does nothing.
            ErrorPanel {
                callbacks?.onRechargeCancel()
            }
        }
        return
    }
    if (state.pageState.value.isNotEmpty()) {
        // Three fixed columns with 13 dp gaps and 16 dp side padding. Each cell is a RechargeItem
        // whose tap passes that item to onRechargeSelected.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp),
            verticalArrangement = Arrangement.spacedBy(13.dp),
            horizontalArrangement = Arrangement.spacedBy(13.dp),
        ) {
            items(state.pageState.value) { item ->
                RechargeItem(info = item, modifier = Modifier.clickable { callbacks?.onRechargeSelected(item) })
            }
        }
    } else {
        // Empty list placeholder
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
            // The empty-list placeholder is anchored at the top centre, unlike the loading and
            // error views, which are centred vertically.
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Image(
                    painter = painterResource(2131231029),
                    contentDescription = null,
                    modifier = Modifier
                        .width(230.dp)
                        .height(160.dp)
                )
                Text(
                    text = stringResource(R.string.bu),
                    modifier = Modifier.wrapContentWidth(),
                    color = colorResource(R.color.cv),
                    fontSize = 14.nonScaledSp,
                    fontWeight = FontWeight.Normal
                )
            }
        }
    }
}
