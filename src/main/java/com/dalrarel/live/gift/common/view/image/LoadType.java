package com.dalrarel.live.gift.common.view.image;

/**
 * Kind of image source; reordering constants changes their ordinal values.
 */
public enum LoadType {
    UN_KNOW,    //未知
    RES,        //drawable资源
    OTHER       //其他
}
