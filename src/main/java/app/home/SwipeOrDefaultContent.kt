package app.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Builds the dialog's lower section with 30 dp bottom padding. It shows ActionButtons on the
 * "swipe" tab and ProfileContent on every other tab.
 */
fun SwipeOrDefaultContent(page: UserProfileDialog): @Composable () -> Unit = {
    Box(Modifier.padding(bottom = 30.dp)) {
        if (page.tab == "swipe") {
            page.ActionButtons()
        } else {
            page.ProfileContent()
        }
    }
}
