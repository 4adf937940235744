package widgets

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import app.ui.components.ErrorPanelDefaults
import app.ui.components.createSlots
import pagestate.PageStateSlots

/** A paged list's state views with its own [loading], [empty] and (if given) no-more [content] views; the others are createSlots'. */
fun pagingStateViews(
    loading: @Composable BoxScope.() -> Unit,
    empty: @Composable () -> Unit,
    content: @Composable BoxScope.() -> Unit = ErrorPanelDefaults.Content,
): PageStateSlots =
    createSlots(loading = loading, content = content).let { PageStateSlots(it.loading, it.error, empty, it.noMore, it.loadError) }
