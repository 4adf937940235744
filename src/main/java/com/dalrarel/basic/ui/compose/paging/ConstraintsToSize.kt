package com.dalrarel.basic.ui.compose.paging

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * Lets a grid item span the whole line.
 */
internal val ConstraintsToSize: LazyGridItemSpanScope.() -> GridItemSpan = {
  GridItemSpan(maxLineSpan)
}
