package pagestate

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/**
 * The state views of a paging list (PagingStateContent): [error] and [empty] fill the page;
 * [loading], [noMore] and [loadError] (a failed load-more) sit in the list's last item.
 */
class PageStateSlots(
    val loading: @Composable BoxScope.() -> Unit,
    val error: @Composable () -> Unit,
    val empty: @Composable () -> Unit,
    val noMore: @Composable BoxScope.() -> Unit,
    val loadError: @Composable BoxScope.() -> Unit,
)
