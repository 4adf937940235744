package widgets

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import app.ui.components.createSlots
import pagestate.PageStateSlots

/** A paged list's state views with its own [loading] and [empty] views; the others are createSlots'. */
fun pagingStateViews(loading: @Composable BoxScope.() -> Unit, empty: @Composable () -> Unit): PageStateSlots =
    createSlots(loading = loading).let { PageStateSlots(it.loading, it.error, empty, it.noMore, it.loadError) }
