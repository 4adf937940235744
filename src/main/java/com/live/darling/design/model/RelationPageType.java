/*
 * Pairs each relation page with the string resource used for its display name.
 */
package com.live.darling.design.model;

import com.live.darling.R;

public enum RelationPageType {
    Visitors(R.string.p5),
    Following(R.string.md),
    Fans(R.string.vo),
    Friends(R.string.p1);

    private final int nameId;

    public final int getNameId() {
        return this.nameId;
    }

    RelationPageType(int nameId) {
        this.nameId = nameId;

    }
}
