package app.login.ui

import androidx.compose.runtime.MutableState
import com.live.darling.data.model.user.SexualOrientation

/**
 * State and click callback for the sexual orientation field.
 */
data class SexualOrientationProvider(
    val state: MutableState<SexualOrientation>,
    val onClick: () -> Unit,
)
