package app.avatar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.helpers.CommonHelper.dpToPxComposable
import com.live.darling.R

/**
 * The settings row shown while the easter egg is enabled: the lines [lines] gives at drawing time,
 * and a tap runs [onClick].
 */
class RelationListSection(
    private val lines: () -> List<String>,
    private val onClick: () -> Unit
) : EnterRoomPayload {
    @Composable
    override fun renderLayer() {
        Column(modifier = Modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 20.dp, vertical = 10.dp)) {
            lines().forEach { Text(text = it, color = colorResource(R.color.dx), fontSize = dpToPxComposable(12)) }
        }
    }
}
