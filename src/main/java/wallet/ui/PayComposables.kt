/*
 * Draws a rounded-top payment sheet with a header, a list of SKU rows (payment image, name and
 * selection indicator) and a confirm button. RechargeContent holds the only state, the selected
 * SkuInfo. It starts at the first entry, and tapping any PayMethodItem replaces it, which redraws
 * the rows. The header image calls skuProvider.skuAction and the confirm button hands the current
 * selection to skuProvider.onSkuSelected. With no provider, both taps do nothing.
 */
package wallet.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dalrarel.basic.ui.compose.image.glide.GlideAsyncImage
import com.live.darling.R
import com.live.darling.data.model.wallet.RechargeInfo
import com.live.darling.data.model.wallet.SkuInfo
import app.helpers.CommonHelper.dpToPxComposable
import app.ui.components.LoadingButton

// ── PayMethodItem ──

object PayComposables {

    /**
     * Draws one 50dp-high row. isSelected only picks which indicator image is drawn, so the caller
     * owns and updates the selection.
     */
    @Composable
    fun PayMethodItem(
        skuInfo: SkuInfo,
        isSelected: Boolean,
        onClick: (() -> Unit)?
    ) {
        // The whole row is the tap target and stays clickable even when onClick is null; a tap
        // then has no effect.
        Row(
            modifier = Modifier.fillMaxWidth().height(50.dp)
                .padding(start = 18.dp, end = 15.dp)
                .clickable { onClick?.invoke() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The image slot is 50dp wide. Together with the 18dp start padding and the following
            // 10dp spacer, this places the name text 78dp from the row's start.
            GlideAsyncImage(
                skuInfo.payImg,
                null,
                Modifier.width(50.dp).height(40.dp),
                ContentScale.Crop,
                Alignment.Center,
                1.0f,
                null,
                R.drawable.fn,
                R.drawable.fn
            )
            Spacer(modifier = Modifier.width(10.dp))
            // weight(1f) gives the name all the width left over after the fixed image, the spacers
            // and the 20dp indicator. This pushes the indicator to the row's end.
            Text(
                text = skuInfo.payName,
                modifier = Modifier.weight(1f),
                color = colorResource(R.color.fo),
                fontSize = dpToPxComposable(14f)
            )
            Spacer(modifier = Modifier.width(10.dp))
            // Both indicator states are drawn at the same 20dp size, so toggling the selection
            // never shifts the row's layout.
            Image(
                painter = if (isSelected) {
                    painterResource(2131231270)
                } else {
                    painterResource(R.drawable.au)
                },
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )
        }
    }

    // ── RechargeContent ──

    @Composable
    fun RechargeContent(
        info: RechargeInfo = WalletPreviews.SAMPLE_RECHARGE,
        skuProvider: SkuProvider? = null
    ) {
        // The selection starts at the first SKU. When skuInfos is empty it is null, so no row is
        // marked and confirm passes null. remember keeps the value across recompositions.
        val selectedSku = remember { mutableStateOf(info.skuInfos.firstOrNull()) }
        Column(
            modifier = Modifier.wrapContentHeight().fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .background(colorResource(R.color.tg)),
            verticalArrangement = Arrangement.Top
        ) {
            // Header bar: the image pinned at the start is the tap target for
            // skuProvider.skuAction. The title is centred in the full bar, independently of the
            // image.
            Box(
                modifier = Modifier.height(46.25.dp).fillMaxWidth()
                    .padding(horizontal = 16.dp)
            ) {
                Image(
                    imageVector = ImageVector.vectorResource(R.drawable.n5),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterStart)
                        .clickable { skuProvider?.skuAction?.invoke() }
                )
                Text(
                    text = stringResource(R.string.kee),
                    modifier = Modifier.align(Alignment.Center),
                    color = colorResource(R.color.vz),
                    fontSize = dpToPxComposable(16f),
                    fontWeight = FontWeight.SemiBold
                )
            }
            LazyColumn {
                // Rows are compared with ==, so any SKU equal to the stored selection shows as
                // selected. Tapping a row writes that sku into the state and recomposes the list.
                items(info.skuInfos) { sku ->
                    PayMethodItem(sku, selectedSku.value == sku) {
                        selectedSku.value = sku
                    }
                    // The 78dp start inset equals 18dp row padding + 50dp image + 10dp spacer. So
                    // the divider begins under the name text rather than under the image.
                    HorizontalDivider(Modifier.padding(start = 78.dp), color = colorResource(R.color.j4))
                }
            }
            Spacer(modifier = Modifier.height(36.dp))
            Box(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                contentAlignment = Alignment.Center
            ) {
                // The lambda reads selectedSku when clicked, so it reports the most recently
                // tapped row. Without a skuProvider the click is ignored.
                LoadingButton(
                    onClick = { skuProvider?.onSkuSelected(selectedSku.value) },
                    height = 52f,
                    width = 280f,
                    content = PayButtonContent.confirm
                )
            }
            Spacer(modifier = Modifier.height(25.dp))
        }
    }
}
