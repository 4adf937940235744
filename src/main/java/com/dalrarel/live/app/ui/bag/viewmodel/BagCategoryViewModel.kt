/*
 * Loads bag categories from the repository and publishes them as view state. handleEvent casts
 * each event to BagCategoryIntent and runs fetchCategories in a coroutine. fetchCategories keeps
 * only categories that have a default asset and logs how many were dropped. For each kept category
 * it picks the asset for the current language, or the default one if there is none. On success it
 * emits CategoriesUpdated with both lists in the same order, and on an error whose exception is a
 * NetException it emits Idle.
 */
package com.dalrarel.live.app.ui.bag.viewmodel

import androidx.compose.material3.A3

import app.base2.BaseViewModel
import app.base2.BaseViewState
import app.base2.ViewEvent
import app.bag.BagCategoryIntent
import app.bag2.BagRepository
import app.logging.AppLogger
import app.storage.LanguageStore

import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.libs.wire.publish.NetException

import kotlin.coroutines.EmptyCoroutineContext

class BagCategoryViewModel(
    private val repository: BagRepository,
) : BaseViewModel<ViewEvent, BaseViewState>() {

    suspend fun fetchCategories() {
        val result = repository.fetchBagCategories()
        if (result is SuccessResponseResult) {
            val value = result.value
            // Only categories that carry a default asset can be shown
            val validData = value.filter { it.assets?.asset != null }
            // A mismatch is only logged; the view is not told which categories were dropped.
            if (validData.size != value.size) {
                AppLogger.error(
                    "BagCategoryViewModel",
                    "Fetched count: ${value.size}, but valid count: ${validData.size}"
                )
            }
            val lan = LanguageStore.getCurrentLanguageCode()
            // Prefer the asset for the current language, fall back to the default one
            val shortCasts = validData.map { it.assets!!.assets[lan] ?: it.assets!!.asset }
            emitState(
                BagCategoryState.CategoriesUpdated(
                    categories = validData,
                    assets = shortCasts
                )
            )
        }
        if (result is ErrorResponseResult) {
            // Errors of any other kind emit nothing, so the view keeps the last state it showed.
            if (result.exception as? NetException != null) {
                emitState(BagCategoryState.Idle)
            }
        }
        result.A3()
    }

    override fun handleEvent(event: ViewEvent) {
        // An event that is not a BagCategoryIntent makes this cast throw.
        when (event as BagCategoryIntent) {
            is BagCategoryIntent.Fetch -> {
                launchWithContext(EmptyCoroutineContext) {
                    fetchCategories()
                }
            }
        }
    }
}
