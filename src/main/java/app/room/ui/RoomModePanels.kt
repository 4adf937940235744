package app.room.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalrarel.basic.ui.compose.image.glide.GlideAsyncImage
import com.live.darling.R
import com.live.darling.data.model.room.RoomModeCategory
import com.live.darling.data.model.room.RoomModeCategoryAndConfig
import com.live.darling.data.model.room.RoomModeConfig

/** The room-mode panel's category tabs and the pager of each category's modes (RoomModeFragment). */
object RoomModePanels {

    /** One tab per category name; the selected one is bold and dark, a tap selects it. */
    @Composable
    fun CategoryTabs(
        modifier: Modifier,
        modeCategories: List<RoomModeCategory>,
        selectedCategoryIndex: Int,
        onCategoryIndexChanged: (Int) -> Unit,
    ) {
        LazyRow(modifier, horizontalArrangement = Arrangement.spacedBy(16.dp), contentPadding = PaddingValues(horizontal = 5.dp)) {
            itemsIndexed(modeCategories) { index, category ->
                val selected = index == selectedCategoryIndex
                Text(
                    text = category.name,
                    modifier = Modifier.clickable { onCategoryIndexChanged(index) }.padding(vertical = 8.dp),
                    color = if (selected) colorResource(R.color.zy) else colorResource(R.color.ls),
                    fontSize = 14.sp,
                    fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                )
            }
        }
    }

    /**
     * One page per category, its modes four to a row (icon and name); the selected mode is framed.
     * Swiping to a page selects its category, and a selected category turns the pager to it.
     */
    @Composable
    fun ModeConfigPager(
        modifier: Modifier,
        modeConfigs: List<RoomModeCategoryAndConfig>,
        selectedCategoryIndex: Int,
        selectedModeConfig: RoomModeConfig?,
        onModeSelect: (RoomModeConfig) -> Unit,
        onCategoryIndexChanged: (Int) -> Unit,
    ) {
        val pagerState = rememberPagerState { modeConfigs.size }
        LaunchedEffect(selectedCategoryIndex) {
            if (selectedCategoryIndex in modeConfigs.indices) pagerState.animateScrollToPage(selectedCategoryIndex)
        }
        LaunchedEffect(pagerState.currentPage) { onCategoryIndexChanged(pagerState.currentPage) }
        HorizontalPager(pagerState, modifier) { page ->
            LazyVerticalGrid(GridCells.Fixed(4), contentPadding = PaddingValues(horizontal = 11.dp)) {
                items(modeConfigs[page].roomModeConfigs) { config ->
                    Column(
                        Modifier
                            .padding(5.dp)
                            .border(1.dp, if (config === selectedModeConfig) colorResource(R.color.zy) else Color.Transparent, RoundedCornerShape(8.dp))
                            .clickable { onModeSelect(config) }
                            .padding(5.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        GlideAsyncImage(model = config.icon, contentDescription = null, modifier = Modifier.size(48.dp))
                        Text(text = config.name, color = colorResource(R.color.zy), fontSize = 12.sp)
                    }
                }
            }
        }
    }
}
