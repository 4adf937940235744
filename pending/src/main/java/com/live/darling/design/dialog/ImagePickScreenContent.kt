package com.live.darling.design.dialog

import androidx.compose.runtime.Composable

@Composable
fun ImagePickScreenContent(
    screen: SelectionDialog
) {
    // The selected item is ignored. Any selection just calls dismiss().
    XBottomSheetContent(
        items = screen.selections,
        onDismiss = {
            screen.dismiss()
        }
    )
}
