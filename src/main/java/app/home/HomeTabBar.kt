package app.home

import androidx.compose.runtime.Composable
import app.ui.components.ContentLayouts

/**
 * Lays out the dialog's top bar as a Row of the empty PageContent, the back button and the follow
 * button, with 24 for both size arguments.
 */
fun HomeTabBar(page: UserProfileDialog): @Composable () -> Unit = {
    val height = 24f
    ContentLayouts.Row(
        PageComposables.PageContent,
        BackIconButton(page),
        FollowIconButton(page),
        height,
        height
    )
}
