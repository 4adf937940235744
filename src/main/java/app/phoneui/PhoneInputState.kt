package app.phoneui

import androidx.compose.runtime.MutableState

/**
 * The phone number field's state (PhoneLoginActivity builds it): `isError` is the page's busy
 * flag that disables the next button (the activity sets it while the number is checked),
 * `phoneNumber` the typed digits, `onDigitsChange` what an accepted edit calls.
 */
class PhoneInputState(
    val isError: MutableState<Boolean>,
    val phoneNumber: MutableState<String>,
    val onDigitsChange: (String) -> Unit,
)
