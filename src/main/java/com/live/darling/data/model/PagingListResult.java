package com.live.darling.data.model;

/**
 * Pairs the loaded data with the ListPage that describes its position.
 */
public interface PagingListResult<T> {
    ListPage getPage();

    T getData();
}
