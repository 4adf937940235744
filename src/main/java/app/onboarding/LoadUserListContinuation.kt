/*
 * Copies cached looking items into itemsState on success; any other result leaves the state
 * unchanged.
 */
package app.onboarding

import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.login.info2.StepStoreViewModel

suspend fun StepStoreViewModel.loadUserList() {
  val result = cache.fetchLookingItems()
  if (result is SuccessResponseResult) {
    itemsState.value = result.value
  }
}
