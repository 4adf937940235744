package com.dalrarel.basic.ui.compose.image.glide

import android.content.Context
import android.graphics.drawable.Drawable

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

/**
 * The default provider: a drawable request from Glide for the given [Context].
 */
internal val GlideRequestManagerProvider: (Context) -> RequestBuilder<Drawable> = { context: Context ->
  Glide.with(context).asDrawable()
}
