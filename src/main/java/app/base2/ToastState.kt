/*
 * View state carrying a toast as text or as an Int id, both null by default.
 */
package app.base2

data class ToastState(
    val toast: String? = null,
    val stringId: Int? = null
): BaseViewState()
