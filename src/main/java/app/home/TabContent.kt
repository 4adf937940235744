package app.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.sp
import com.live.darling.R
import androidx.compose.ui.text.font.FontWeight
import app.ui.components.StyledText

/**
 * Renders the viewed user's nickname as 16 sp W700 text with 19 sp line height in R.color.ku,
 * using the dialog's nameColors as brush colors. Both values are read each time this content
 * composes.
 */
fun TabContent(page: UserProfileDialog): @Composable () -> Unit = {
    StyledText(
        text = page.viewModel.nickName.value,
        color = colorResource(R.color.ku),
        brushColors = page.nameColors.value,
        fontSize = 16.sp,
        fontWeight = androidx.compose.ui.text.font.FontWeight.W700,
        lineHeight = 19.sp
    )
}
