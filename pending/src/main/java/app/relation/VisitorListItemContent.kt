/*
 * Lazy list item body that takes the visitor at index and renders it through VisitorItem with
 * false; index must be within items.
 */
package app.relation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.live.darling.data.model.user.BizVisitorInfo

@Composable
fun LazyItemScope.VisitorListItemContent(
    items: List<BizVisitorInfo>,
    viewModel: VisitorListPage,
    index: Int
) {
    val item = items[index]
    viewModel.VisitorItem(item, false)
}
