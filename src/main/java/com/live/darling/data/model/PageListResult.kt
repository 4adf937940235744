/*
 * Couples optional offset-style Page info with a payload of type T.
 */
package com.live.darling.data.model

data class PageListResult<out T>(override val page: Page?, override val data: T) : PagingListResult<T>
