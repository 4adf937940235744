package com.dalrarel.basic.ui.compose.image

import com.bumptech.glide.load.engine.DiskCacheStrategy

/** The disk-cache mode of an image request (CacheConfig.disk), as a Glide strategy. */
enum class DiskCache {
    None, All, Data, Resource, Auto;

    fun toGlideDiskCache(): DiskCacheStrategy = when (this) {
        None -> DiskCacheStrategy.NONE
        All -> DiskCacheStrategy.ALL
        Data -> DiskCacheStrategy.DATA
        Resource -> DiskCacheStrategy.RESOURCE
        Auto -> DiskCacheStrategy.AUTOMATIC
    }
}
