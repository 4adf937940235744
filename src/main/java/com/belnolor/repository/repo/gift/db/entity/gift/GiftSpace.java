/*
 * Lists the two gift spaces as plain constants with no integer code attached.
 */
package com.belnolor.repository.repo.gift.db.entity.gift;

public enum GiftSpace {

    NORMAL, //普通空间
    BAG;   //背包空间

}
