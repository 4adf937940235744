/*
 * A UI state that carries a nickname, which may be null.
 */
package app.viewmodel.job

data class ChangeNickname(val nickname: String?) : UiState() {
}
