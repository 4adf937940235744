/*
 * Tracks a paging list's load state as Compose state and calls onLoadMore only when the current
 * state allows a load.
 */
package com.dalrarel.basic.ui.compose.paging

import androidx.compose.runtime.mutableStateOf

class PagingController(private val onLoadMore: () -> Unit, val autoLoad: Boolean) {
  /**
   * enable marks the states from which requestLoad may start a load: only PENDING and LOAD_ERROR.
   */
  enum class LoadState(val enable: Boolean) {
    EMPTY(enable = false), PENDING(enable = true), LOADING(enable = false),
    NO_MORE(enable = false), ERROR(enable = false), LOAD_ERROR(enable = true), DISABLE(enable = false);
  }

  private val _loadState = mutableStateOf(LoadState.PENDING)
  val loadState = _loadState

  var loading = false
  var errorReported = false

  fun setLoadState(state: LoadState) {
    if (_loadState.value == state) return
    // An ERROR arriving while errorReported is false is stored as LOAD_ERROR, which stays
    // loadable.
    _loadState.value = if (state == LoadState.ERROR && !errorReported)
      LoadState.LOAD_ERROR
    else
      state
  }

  fun reset() {
    setLoadState(LoadState.PENDING)
  }

  fun requestLoad() {
    if (!loadState.value.enable) {
      return
    }
    loading = true
    _loadState.value = LoadState.LOADING
    onLoadMore()
  }
}
