/*
 * Couples SizePage info, which is never null, with a payload of type T.
 */
package com.live.darling.data.model

data class SizeListResult<T>(override val page: SizePage, override val data: T) :
    PagingListResult<T>
