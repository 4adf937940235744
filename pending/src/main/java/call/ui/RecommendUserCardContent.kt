/*
 * Renders one recommended user as a fixed 150 by 200 dp card whose clicks do nothing.
 */
package call.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.live.darling.data.model.recommend.RecommendUser
import app.ui.components.userCard

class RecommendUserCardContent(private val user: RecommendUser) {

    @Composable
    fun Content() {
        // NoOpAction is a single shared object, so no new click lambda is created on each
        // recomposition.
        userCard(
            modifier = Modifier.size(width = 150.dp, height = 200.dp),
            contentPadding = PaddingValues(8.dp, 8.dp, 8.dp, 30.dp),
            onClick = NoOpAction,
            user = user
        )
    }
}
