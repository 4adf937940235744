/*
 * Pairs a list of items with paging info for it, which may be null.
 */
package com.live.darling.data.model

data class ListResult<T>(val page: Page?, val data: List<T>)
