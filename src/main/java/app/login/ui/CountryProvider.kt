package app.login.ui

import androidx.compose.runtime.MutableState
import com.live.darling.data.model.common.Country

/**
 * State and click callback for the country field.
 */
data class CountryProvider(
    val state: MutableState<Country?>,
    val onClick: () -> Unit,
)
