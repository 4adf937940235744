package app.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.sp
import com.live.darling.R
import p2.p_2
import app.ui.components.TextComponents

/**
 * Shows the view-model user name at 16sp with a 19sp line height, passing nameColors alongside
 * R.color.ku.
 */
fun TabContent(page: UserProfileDialog): @Composable () -> Unit = {
    TextComponents.StyledText(
        text = page.viewModel.userName.value,
        color = colorResource(R.color.ku),
        colors = page.nameColors.value,
        fontSize = 16.sp,
        fontWeight = p_2.g,
        lineHeight = 19.sp
    )
}
