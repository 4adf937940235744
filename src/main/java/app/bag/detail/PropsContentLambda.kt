/*
 * Composes the prop detail sheet as a rounded, colored column. The column stacks the fragment's
 * resource preview, a title and body layout, and the usage button.
 */
package app.bag.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import com.live.darling.R
import components.TitleBodyLayout

class PropsContentLambda(private val f: BagPropDetailFragment) {
    @Composable
    operator fun invoke() {
        // Only the top two corners are rounded. Padding comes after background, so it insets the
        // children but not the colored area.
        Column(
            modifier = Modifier
                .background(
                    colorResource(id = R.color.props_sheet_background),
                    RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                )
                .padding(start = 20.dp, top = 30.dp, end = 20.dp, bottom = 8.dp)
                .fillMaxWidth()
        ) {
            f.ComposeResourcePreview()
            // The title and body slots wrap ComposeTitle and ComposeSubtitle, and 42dp above and
            // 35dp below separate them from the preview and the button.
            TitleBodyLayout(
                title = { TitleSlotContent(f)() },
                body = { BodySlotContent(f)() },
                contentPadding = PaddingValues(top = 42.dp, bottom = 35.dp)
            )
            f.ComposeUsageButton()
        }
    }
}
