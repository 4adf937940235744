package widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.live.darling.data.model.common.BannerInfo
import com.live.darling.design.view.BannerView

/**
 * The banner carousel in compose: the app's BannerView showing [items], reporting under
 * [referer]; a tap opens the banner's link (BannerView does) and then goes to [onClick].
 */
@Composable
fun Banner(items: List<BannerInfo>, modifier: Modifier, referer: BannerView.ReportReferer, onClick: (BannerInfo) -> Unit) {
    AndroidView(factory = { BannerView(it) }, modifier = modifier, update = { view ->
        view.onItemClick = onClick
        // A new list resets the pager to its first banner; the same list leaves it where it is.
        if (view.tag !== items) {
            view.tag = items
            view.updateData(referer, items)
        }
    })
}
