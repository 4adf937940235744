/*
 * Builds a column that fills the available space: friend-recommendation content on top, then paged
 * hall sections. The pager comes from the fragment, and the content, outside, list and page state
 * come from its hall view model.
 */
package app.lorvotra.loader

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.casual.ui.CasualGameComposables
import app.casual.ui.FriendRecommendScreen

class ScreenContentLambda(private val state: GameHallFragment) :
  @Composable ColumnScope.() -> Unit {
  @Composable
  override fun invoke(outerScope: ColumnScope) {
    Column(Modifier.fillMaxSize()){
      FriendRecommendScreen.Content()
      // The view model is read inside the column, on each run of this composable, rather than held
      // by the class.
      val viewModel = state.getHallViewModel()
      CasualGameComposables.renderPagedSections(
        pager = state.pagingController,
        composable = viewModel.contentState,
        outside = viewModel.outsideState,
        listState = viewModel.listState,
        state = viewModel.pageState
      )
    }

  }
}
