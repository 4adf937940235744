/*
 * Draws two horizontal, scrollable pickers over a list of SubRoomCategory: one made of icon tiles
 * and one made of icon-plus-name chips. The caller owns the selected index and gets the tapped
 * item's index back through onCategoryClick. Each picker only remembers the last index it scrolled
 * to, and it animates a new selection into view when the index changes. The item composables show
 * selection through background and text colors, and the name chip picks its label from i18nNames
 * using the key supplied by LocalEmptyString.
 */
package app.glide4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.blur.fixedSpacer
import app.blur.throttledClickDefault
import com.dalrarel.basic.ui.compose.image.glide.GlideAsyncImage
import com.live.darling.R
import com.live.darling.data.model.mainpage.SubRoomCategory
import app.glide2.GlideExtension
import app.ui.unit.nonScaledSp

// Key used to pick the localized category name from i18nNames
val LocalEmptyString = staticCompositionLocalOf { "" }

@Composable
fun SubRoomCategorySelector(
    modifier: Modifier,
    selectedIndex: Int,
    subRoomCategories: List<SubRoomCategory>,
    onCategoryClick: (Int) -> Unit
) {
    val listState = rememberLazyListState()
    // This starts at 0, so an initial selection of 0 never scrolls, while an initial selection of
    // 3 scrolls to item 3 on first composition. The value is lost when the selector leaves
    // composition.
    var lastIndex by remember { mutableIntStateOf(0) }

    // Keeps the selected category in view when the selection changes
    LaunchedEffect(listState, selectedIndex) {
        if (selectedIndex != lastIndex) {
            lastIndex = selectedIndex
            // If selectedIndex changes during the animation, the effect is cancelled and
            // relaunched with the new index, so only the latest selection is scrolled to.
            listState.animateScrollToItem(selectedIndex)
        }
    }

    LazyRow(
        modifier = modifier,
        state = listState
    ) {
        // Items are identified by position, and the click passes back the index rather than the
        // category. The caller must therefore resolve the index against the same list it passed
        // in.
        itemsIndexed(subRoomCategories) { index, category ->
            SubRoomCategoryItem(
                category = category,
                isSelected = index == selectedIndex,
                onCategoryClick = { onCategoryClick(index) }
            )
        }
    }
}

@Composable
fun SubRoomCategoryNameSelector(
    modifier: Modifier,
    selectedIndex: Int,
    subRoomCategories: List<SubRoomCategory>,
    onCategoryClick: (Int) -> Unit
) {
    val listState = rememberLazyListState()
    // This uses the same scroll bookkeeping as the icon selector. Each instance keeps its own
    // lastIndex, so two pickers on screen scroll independently.
    var lastIndex by remember { mutableIntStateOf(0) }

    // Keeps the selected category in view when the selection changes
    LaunchedEffect(listState, selectedIndex) {
        if (selectedIndex != lastIndex) {
            lastIndex = selectedIndex
            listState.animateScrollToItem(selectedIndex)
        }
    }

    LazyRow(
        modifier = modifier,
        state = listState
    ) {
        itemsIndexed(subRoomCategories) { index, category ->
            CategoryNameItem(
                subRoomCategory = category,
                isSelected = index == selectedIndex,
                onCategoryClick = { onCategoryClick(index) }
            )
        }
    }
}

@Composable
fun SubRoomCategoryItem(
    category: SubRoomCategory,
    isSelected: Boolean,
    onCategoryClick: () -> Unit
) {
    // The background is painted before the 1.5dp padding, which leaves a ring of the selection
    // color around the image. The image's 6.5dp corner clip sits just inside the outer 8dp corner.
    Box(
        modifier = Modifier
            .background(
                color = if (isSelected) colorResource(R.color.na) else colorResource(R.color.i11),
                shape = RoundedCornerShape(8.dp)
            )
            .padding(1.5.dp)
            .throttledClickDefault { onCategoryClick() },
        contentAlignment = Alignment.Center
    ) {
        // remember with a constant key builds the options once per item and passes the same
        // instance on every recomposition.
        val options = remember(null) { GlideExtension.DEFAULT.copy() }
        // The same drawable is shown while the icon loads and when it fails, so a broken icon
        // looks the same as a pending one.
        GlideAsyncImage(
            model = category.icon,
            contentDescription = null,
            modifier = Modifier.size(70.dp, 28.dp).clip(RoundedCornerShape(6.5.dp)),
            contentScale = ContentScale.Crop,
            alignment = Alignment.Center,
            alpha = 1.0f,
            placeholder = R.drawable.fn,
            error = R.drawable.fn,
            options = options
        )
    }
}

@Composable
fun CategoryNameItem(
    subRoomCategory: SubRoomCategory,
    isSelected: Boolean,
    onCategoryClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .background(
                color = if (isSelected) {
                    // Selection changes both this background and the text color below, so
                    // restyling the selected chip means updating both together.
                    Color(0xFFE0DBFF)
                } else {
                    colorResource(R.color.xrr)
                },
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 10.dp, vertical = 7.dp)
            .throttledClickDefault { onCategoryClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        val options = remember(null) { GlideExtension.DEFAULT.copy() }
        GlideAsyncImage(
            model = subRoomCategory.icon,
            contentDescription = null,
            modifier = Modifier.size(20.dp, 14.dp),
            contentScale = ContentScale.Crop,
            alignment = Alignment.Center,
            alpha = 1.0f,
            placeholder = R.drawable.fn,
            error = R.drawable.fn,
            options = options
        )

        // This puts a fixed 4dp gap between the icon and the name.
        fixedSpacer(4.dp)

        // When i18nNames has no entry under the current LocalEmptyString key, the label falls back
        // to the category's plain name.
        Text(
            text = subRoomCategory.i18nNames[LocalEmptyString.current]
                ?: subRoomCategory.name,
            color = if (isSelected)
                colorResource(R.color.na) else colorResource(R.color.os),
            fontSize = nonScaledSp(12f)
        )
    }
}
