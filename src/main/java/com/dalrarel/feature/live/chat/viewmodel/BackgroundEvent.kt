/*
 * Defines the events that drive loading of backgrounds: a paged list request for one category, a
 * tag-list request for a set of ids within a category, and three signals that carry no data
 * (Retry, Refresh, Empty). The two request classes compare by value over their fields, so two
 * requests with the same page and category are equal and hash alike.
 */
package com.dalrarel.feature.live.chat.viewmodel

import app.base2.ViewEvent
import com.live.darling.data.model.Page
import com.live.darling.data.model.privilege2.CategoryId

sealed class BackgroundEvent : ViewEvent() {
    class GetBackgroundList(
         val page: Page,
         val categoryId: CategoryId
    ) : BackgroundEvent(){
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GetBackgroundList) return false

            if (page != other.page) return false
            if (categoryId != other.categoryId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = page.hashCode()

            // The hash combines the fields as 31 × page hash + category hash, so equal events give
            // equal hashes.
            result = 31 * result + categoryId.hashCode()

            return result
        }

        override fun toString(): String {
            return "GetBackgroundList(page=$page, categoriesId=$categoryId)"
        }
    }

    class GetBackgroundTagList(
         ids: ArrayList<Long>,
         val categoryId: CategoryId
    ) : BackgroundEvent(){
        /**
         * The ArrayList passed in is kept as a List, and equality compares its elements in order,
         * so ids [1, 2] and [2, 1] make different events.
         */
        val ids: List<Long> = ids

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GetBackgroundTagList) return false

            if (ids != other.ids) return false
            if (categoryId != other.categoryId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = ids.hashCode()
            result = 31 * result + categoryId.hashCode()
            return result
        }

        override fun toString(): String {
            return "GetBackgroundTagList(ids=$ids, categoriesId=$categoryId)"
        }

    }
    /**
     * Each of these is a single object, so equality is identity and every use of Retry, Refresh or
     * Empty is the same instance.
     */
    object Retry : BackgroundEvent()
    object Refresh : BackgroundEvent()
    object Empty : BackgroundEvent()
}
