/*
 * Shows a bottom-sheet pager of coin amounts from anchorIncomeSetting and returns the one the user
 * lands on. The caller must assign anchorIncomeSetting before the sheet composes, because Content
 * draws nothing while it is null. Content seeds selectedCoin with the starting entry. The pager's
 * onIndexChange then overwrites it as the user scrolls, and createResult wraps whatever it holds
 * last in CoinSelected.
 */
package app.datepicker

import androidx.compose.material3.Text
import androidx.compose.material3.o0_2
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import com.live.darling.data.model.config.AnchorIncomeSettingRsp
import com.live.darling.data.model.config.CoinInfo
import com.live.darling.R
import app.helpers.CommonHelper.dpToPxComposable as spSize
import androidx.compose.foundation.lazy.rememberLazyListState
import app.blur.Pager

class CoinSelector: ComposeSheetFragment() {
    var anchorIncomeSetting: AnchorIncomeSettingRsp? = null
    /**
     * Stays null when the settings are missing or datas is empty, so CoinSelected can carry null.
     */
    private var selectedCoin: CoinInfo? = null
    @Composable
    override fun Content() {
        val settings = anchorIncomeSetting?:return
        val coins = settings.datas
        // The pager opens on the entry whose confId equals selectId, or the first entry if none does.
        // That entry is the result if the user never scrolls.
        val defCoinValue = coins.indexOfFirst { it.confId == anchorIncomeSetting?.selectId }.coerceAtLeast(0)
        selectedCoin = settings.datas.getOrNull(defCoinValue)
        val coinPager = rememberLazyListState(defCoinValue)
        // Each page index maps straight to the same index in datas; for example, page 2 selects
        // datas[2].
        Pager(pagerState = coinPager, count = coins.size, spacing = 48, sideSize = 5, onIndexChange = { selectedCoin = anchorIncomeSetting!!.datas[it] }) {
            coins.get(it).run {
                // The label is the q44 string resource formatted with this coin's amount.
                Text(
                    o0_2.i.getString(R.string.q44, amount),
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(R.color.qx),
                    fontSize = spSize(18),
                    fontWeight = androidx.compose.ui.text.font.FontWeight.W600,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }

    override fun createResult(): ProfileState.DefaultProfileState = CoinSelected(selectedCoin)

    companion object
}
