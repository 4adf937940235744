package app.di.fragment

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

// The header item spans two grid columns.
object RecommendListStateFactory : (LazyGridItemSpanScope) -> GridItemSpan {
    /**
     * The scope is not consulted, so every item using this always spans two columns.
     */
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan {
        return GridItemSpan(2)
    }
}
