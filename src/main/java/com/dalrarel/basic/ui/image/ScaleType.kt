package com.dalrarel.basic.ui.image

/** How an image request fits the picture to its view (ImageLoader turns it into a Glide transformation). */
enum class ScaleType {
    CENTER_CROP,
    FIT_CENTER,
    CENTER_INSIDE,
}
