package com.live.darling.design.dialog

import androidx.compose.runtime.Composable

/** The sheet of [screen] as a composable lambda, for SelectionDialog (Java) to set on its ComposeView. */
fun imagePickScreenContent(screen: SelectionDialog): @Composable () -> Unit = { ImagePickScreenContent(screen) }

@Composable
fun ImagePickScreenContent(
    screen: SelectionDialog
) {
    // A selection runs its own click, then dismisses the sheet.
    XBottomSheetContent(
        items = screen.selections,
        onDismiss = {
            screen.dismiss()
        }
    )
}
