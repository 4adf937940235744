package app.lorvotra.loader

import androidx.compose.runtime.Composable
import app.casual.ui.renderPagedSections
import com.dalrarel.basic.ui.compose.paging.PagingController
import com.dalrarel.live.app.ui.game.hall.LorvoTraViewModel

/**
 * The game hall page over [viewModel]'s lists, paged by this controller: the hall's sections
 * (app.casual.ui's renderPagedSections): the casual games, the banners, the match configs and,
 * when [showFriends], the players to play with.
 */
@Composable
fun PagingController.GameHallPage(viewModel: LorvoTraViewModel, showFriends: Boolean) {
    renderPagedSections(
        this,
        viewModel.games,
        viewModel.banners,
        if (showFriends) viewModel.friends else emptyList(),
        viewModel.matchConfigs,
    )
}
