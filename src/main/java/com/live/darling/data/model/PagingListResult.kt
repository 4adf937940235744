package com.live.darling.data.model

/**
 * Pairs the loaded data with the ListPage that describes its position (read-only Kotlin
 * properties, so the data classes implement them with their own `page` / `data`).
 */
interface PagingListResult<out T> {
    val page: ListPage?

    val data: T
}
