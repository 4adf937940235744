package locals

import androidx.compose.runtime.staticCompositionLocalOf
import com.live.darling.design.dialog.LoadingDialogManager

/** The loading dialog of the screen a composable sits in (null outside such a screen). */
val LocalLoadingDialog = staticCompositionLocalOf<LoadingDialogManager?> { null }
