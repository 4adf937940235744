/*
 * Draws one entry of the bottom sheet as a 58dp clickable box with centered text, whose font
 * weight and color depend on the entry's SelectionType. Thin dividers come before or after the box
 * depending on where the index falls relative to the last index of selectedIndex. A click is
 * passed to ConfirmAction together with the entry, onItemSelected and onCancel.
 */
package com.live.darling.design.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.live.darling.R
import app.helpers.CommonHelper

/**
 * The divider checks use selectedIndex's last index while the text comes from items;
 * BottomSheetContent passes the same list as both.
 */
class SheetItemRow(
    val items: List<BottomSheetSelection>,
    val selectedIndex: SnapshotStateList<BottomSheetSelection>,
    val onItemSelected: (String) -> Unit,
    val onCancel: () -> Unit
) {

    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // The index must be inside items; LazyColumn keeps it below the count it was given.
        val item = items[index]

        // With three entries (lastIndex 2), rows 0 and 1 draw a divider below their box, and row 2
        // draws one above its box instead; with a single entry, that entry gets only the divider
        // above.
        Column(modifier = Modifier.wrapContentHeight().fillMaxWidth()) {
            // Separator above the last entry
            if (index == selectedIndex.lastIndex) {
                HorizontalDivider(
                    modifier = Modifier
                        .padding(horizontal = 26.dp)
                        .fillMaxWidth(),
                    thickness = 0.5.dp,
                    color = colorResource(R.color.gh)
                )
            }

            // The whole 58dp-high, full-width box is the tap target, not just the text.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(58.dp)
                    .align(Alignment.CenterHorizontally)
                    .clickable(onClick = ConfirmAction(onItemSelected, item, onCancel))
            ) {
                val content = item.content
                val fontSize = CommonHelper.dpToPxComposable(18)
                val selectionType = item.type
                // CANCEL entries use normal weight; NORMAL, SECONDARY and WARN use medium.
                val fontWeight = if (selectionType == SelectionType.CANCEL) FontWeight.Normal else FontWeight.Medium
                // The when covers all four SelectionType cases, each mapped to its own color
                // resource.
                val color = when (selectionType) {
                    SelectionType.NORMAL -> colorResource(R.color.vz)
                    SelectionType.SECONDARY -> colorResource(R.color.fu)
                    SelectionType.WARN -> colorResource(R.color.sy)
                    SelectionType.CANCEL -> colorResource(R.color.zv)
                }

                Text(
                    text = content,
                    modifier = Modifier.align(Alignment.Center),
                    color = color,
                    fontSize = fontSize,
                    fontWeight = fontWeight
                )
            }

            // The last entry never gets a divider below, so the sheet ends without a trailing
            // line.
            if (index < selectedIndex.lastIndex) {
                HorizontalDivider(
                    modifier = Modifier
                        .padding(horizontal = 26.dp)
                        .fillMaxWidth(),
                    thickness = 0.5.dp,
                    color = colorResource(R.color.gh)
                )
            }
        }
    }
}
