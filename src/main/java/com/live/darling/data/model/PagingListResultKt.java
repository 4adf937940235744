/*
 * Builds a paged result whose type follows the page type: Page gives PageListResult and SizePage
 * gives SizeListResult.
 */
package com.live.darling.data.model;

public final class PagingListResultKt {
    /**
     * Which overload runs is fixed at compile time by the static type of page.
     */
    public static final <T> PageListResult<T> PagingListResult(Page page, T data) {
        return new PageListResult<>(page, data);
    }

    public static final <T> SizeListResult<T> PagingListResult(SizePage page, T data) {
        return new SizeListResult<>(page, data);
    }
}
