/*
 * Draws two bottom-sheet layouts in Compose: a column pinned to the bottom of a Box, with rounded
 * top corners, holding a LazyColumn that renders one row per list entry. BottomSheetContent adds a
 * drag handle and builds each row through SheetItemRow, while XBottomSheetContent hands each row
 * to SelectionItemContent. Both report null as the content type of every row, so all rows share
 * one type.
 */
package com.live.darling.design.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.live.darling.R

/**
 * The same items list is passed to SheetItemRow both as items and as selectedIndex, so each row
 * picks its dividers from this list's own last index; onItemSelected and onDismiss are handed on
 * to every row unchanged.
 */
@Composable
fun BottomSheetContent(
    items: SnapshotStateList<BottomSheetSelection>,
    onItemSelected: (String) -> Unit,
    onDismiss: () -> Unit
) {
    Box {
        // Aligning to BottomCenter inside the Box keeps the sheet at the bottom, and
        // wrapContentHeight lets it grow only as tall as its rows.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .wrapContentHeight()
                .fillMaxWidth()
                .background(colorResource(R.color.tg), RoundedCornerShape(topStart = 18.dp, topEnd = 18.dp))
        ) {
            // Drag handle
            Spacer(
                modifier = Modifier
                    .padding(10.dp)
                    .width(39.dp)
                    .height(4.dp)
                    .align(Alignment.CenterHorizontally)
                    .background(colorResource(R.color.ls), RoundedCornerShape(2.dp))
            )

            LazyColumn(modifier = Modifier.wrapContentHeight().align(Alignment.CenterHorizontally)) {
                // With an empty list the count is 0, so only the drag handle is drawn; a new
                // SheetItemRow is built for each index as it is composed.
                items(
                    count = items.size,
                    contentType = SheetItemKeyLookup(items),
                    itemContent = { index ->
                        SheetItemRow(
                            items = items,
                            selectedIndex = items,
                            onItemSelected = onItemSelected,
                            onCancel = onDismiss,
                        ).invoke(this, index)
                    }
                )
            }
        }
    }
}

/**
 * Same sheet shape as BottomSheetContent, but white, with 16dp corners and no drag handle.
 */
@Composable
fun XBottomSheetContent(
    items: List<XBottomSheetSelection>,
    onDismiss: () -> Unit,
) {
    Box {
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .wrapContentHeight()
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
        ) {
            LazyColumn(modifier = Modifier.wrapContentHeight().align(Alignment.CenterHorizontally)) {
                // The content-type lambda reads items[index] before passing it to
                // NullResultLambda, so every row gets null as its type.
                items(
                    count = items.size,
                    contentType = { index -> NullResultLambda(items[index]) },
                    itemContent = { index ->
                        SelectionItemContent(items, onDismiss).invoke(this, index)
                    }
                )
            }
        }
    }
}
