package app.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import widgets.XTopBar

/**
 * The same 24dp value is passed for both trailing size arguments.
 */
fun HomeTabBar(page: UserProfileDialog): @Composable () -> Unit = {
    val height = 24.dp
    XTopBar.Bar(
        PageComposables.PageContent,
        BackIconButton(page),
        FollowIconButton(page),
        height,
        height
    )
}
