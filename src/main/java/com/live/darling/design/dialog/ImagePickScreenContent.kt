package com.live.darling.design.dialog

import androidx.compose.runtime.Composable

/** The sheet of [screen] as a composable lambda, for SelectionDialog (Java) to set on its ComposeView. */
fun imagePickScreenContent(screen: SelectionDialog): @Composable () -> Unit = { ImagePickScreenContent(screen) }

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
