package com.dalrarel.basic.ui.image

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.imageloader.ImageLoader

/** An ImageView that loads its picture through its own [imageLoader]: fill the loader, then call [load]. */
class NImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {

    @JvmField
    val imageLoader = ImageLoader().also { it.imageView = this }

    fun load() = imageLoader.load()

    fun applyScaleType(scaleType: com.dalrarel.live.gift.common.view.image.ScaleType) {
        imageLoader.scaleType = scaleType
    }
}
