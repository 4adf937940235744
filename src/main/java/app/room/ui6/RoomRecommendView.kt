/*
 * Renders each recommended room as a list row. An outer full-width box adds side and top padding
 * around a rounded, colored card. That card's throttled click runs RoomRecommendClick, and
 * RoomInfoContent draws the room inside it.
 */
package app.room.ui6

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import app.blur.throttledClickDefault
import app.search2.RoomInfoCard
import com.dalrarel.basic.ui.adapter.ComposeListAdapter
import com.live.darling.R
import com.live.darling.data.model.room.RoomInfo

class RoomRecommendView : ComposeListAdapter<RoomInfo>() {
    @Composable
    override fun Content(pos: Int, viewData: State<Int>, scope: State<RoomInfo>) {
        Box(
            modifier = Modifier.fillMaxWidth().padding(start = 9.dp, top = 8.dp, end = 9.dp)
        ) {
            // remember(scope) keeps one handler per State object across recompositions, and the
            // handler reads scope.value at click time, not when the row was composed.
            Box(
                modifier = Modifier.background(colorResource(R.color.j6), shape = RoundedCornerShape(size = 8.dp))
                    .throttledClickDefault(onClick = remember(scope) { RoomRecommendClick(scope) })
            ) {
                // Reading scope.value here subscribes the card to the State, so a new value
                // recomposes it.
                RoomInfoCard.RoomInfoContent(scope.value)
            }
        }
    }

    /**
     * Both dimensions wrap content, so the composed content decides the row's size.
     */
    override fun createLayoutParams(): ViewGroup.LayoutParams {
        return ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
