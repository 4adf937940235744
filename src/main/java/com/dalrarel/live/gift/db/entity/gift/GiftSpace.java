/*
 * Names the two gift spaces, normal and bag, with no integer codes attached.
 */
package com.dalrarel.live.gift.db.entity.gift;

public enum GiftSpace {
    NORMAL,
    BAG,
}
