/*
 * Renders the charge settings screen as a full-size lazy list built from item sections supplied
 * through a composition local, on a colored background, and provides a styled text helper for
 * charge labels.
 */
package app.avatar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.helpers.CommonHelper.dpToPxComposable
import com.live.darling.R

// Sections of items rendered by ChargeSettingContent; empty unless provided.
val IncomeListLocal: ProvidableCompositionLocal<List<@JvmSuppressWildcards List<EnterRoomPayload>>> =
    staticCompositionLocalOf { emptyList() }

/**
 * Shows text in the dx color at size 14, converted by dpToPxComposable, with 4dp of end padding.
 */
@Composable
fun ChargeTextItem(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(end = 4.dp),
        color = colorResource(R.color.dx),
        fontSize = dpToPxComposable(14)
    )
}

@Composable
fun ChargeSettingContent() {
    // Reads the sections provided higher in the tree; with no provider this is the empty default,
    // so the list shows nothing.
    val incomeList = IncomeListLocal.current
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.i7))
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // Each non-empty section adds one list item per entry, drawn by its renderLayer,
                // then one empty item, while empty sections add nothing; sections of sizes 2, 0
                // and 3 give 2+1+3+1 = 7 items.
                incomeList.forEach { section ->
                    if (section.isEmpty()) return@forEach
                    items(section.size) { index ->
                        section[index].renderLayer()
                    }
                    item {}
                }
            }
        }
    }
}
