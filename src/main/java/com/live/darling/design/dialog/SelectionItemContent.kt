/*
 * Draws one row of a selection list inside a lazy list. The row at the given index is looked up in
 * items, coloured by its content type, and shown as centred text in a tappable 52dp box. A tap
 * runs the selection's own click and then onItemClick, which is shared by all rows. CANCEL rows
 * get a 6dp divider above them to set them apart from the rows before.
 */
package com.live.darling.design.dialog

import app.helpers.CommonHelper

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.live.darling.R

class SelectionItemContent(
    private val items: List<XBottomSheetSelection>,
    private val onItemClick: () -> Unit,
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // index must lie within items, or the lookup throws.
        val selection = items[index]
        // WARN and DANGER share one colour resource, while NORMAL and CANCEL use fixed ARGB
        // colours instead of resources.
        val strColor = when (selection.contentType) {
            XSelectionType.NORMAL -> Color(0xFF0B0C20)
            XSelectionType.HIGHLIGHT -> colorResource(R.color.fu)
            XSelectionType.WARN -> colorResource(R.color.sy)
            XSelectionType.DANGER -> colorResource(R.color.sy)
            XSelectionType.CANCEL -> Color(0xFF7B8393)
        }
        Column(modifier = Modifier.wrapContentHeight().fillMaxWidth()) {
            if (selection.contentType == XSelectionType.CANCEL) {
                HorizontalDivider(thickness = 6.dp, color = Color(0xFFF4F5F7))
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp)
                    .align(Alignment.CenterHorizontally)
                    .clickable { selection.click(); onItemClick() }
            ) {
                Text(
                    text = stringResource(selection.contentResId),
                    modifier = Modifier.align(Alignment.Center),
                    color = strColor,
                    fontSize = CommonHelper.dpToPxComposable(16),
                    fontWeight = FontWeight.Normal
                )
            }
        }
    }
}
