/*
 * Describes a parcelable list page by its offset, limit, emptiness and whether more pages follow.
 */
package com.live.darling.data.model;

import android.os.Parcelable;

public interface ListPage extends Parcelable {
    boolean hasMore();

    boolean isEmpty();

    long limit();

    long offset();
}
