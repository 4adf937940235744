/*
 * Fills an SVGA result holder with the content named by keyed items. Text keys become
 * StaticLayouts sized to the view, and avatar items become bitmaps fetched through Glide; both are
 * stored under the item's key.
 */
package app.anim.preload

import android.text.StaticLayout
import android.text.TextUtils
import com.dalrarel.basic.ui.anim.CustomSvgaView
import svga.SvgaResultHolder

suspend fun loadSvgaFrames(view: CustomSvgaView, holder: SvgaResultHolder, items: Array<Keyed>) {
    for (item in items) {
        when (item) {
            is TextLayoutKey -> {
                val text = item.text
                // The width is the view's current width, so a view that has not been measured yet
                // gives zero. Lines get 5 extra pixels of spacing, and text past maxLines is
                // ellipsized in marquee style.
                StaticLayout.Builder.obtain(text, 0, text.length, item.paint, view.width)
                    .setLineSpacing(5.0f, 1.0f)
                    .setAlignment(item.alignment)
                    .setEllipsizedWidth(view.width)
                    .setEllipsize(TextUtils.TruncateAt.MARQUEE)
                    .setMaxLines(item.maxLines)
                    .build()
                    .let { layout ->
                        val key = item.key
                        // Marks the holder's layouts as changed before each new layout is stored.
                        holder.layoutsDirty = true
                        holder.layouts.put(key, layout)
                    }
            }

            is AvatarItem -> {
                // A failed fetch leaves no bitmap under that key.
                com.bumptech.glide.Glide.with(view.context)
                    .asBitmap()
                    .placeholder(0)
                    .load(item.url)
                    .apply {
                        if (item.downsample) {
                            optionalCircleCrop()
                        }
                        if (item.placeholderId != 0) {
                            error(item.placeholderId)
                        }
                    }
                    .skipMemoryCache(true)
                    .submit()
                    .let { f -> runCatching { f.get() }.getOrNull() }?.let { bitmap ->
                        holder.bitmaps.put(item.key, bitmap)
                    }
            }
        }
    }
}
