/*
 * Resolves each keyed item into an (item, key, bitmap) triple for an animation view. Text layout
 * keys pass through with a null bitmap, while avatar items are fetched through Glide and waited on
 * one after another.
 */
package app.anim.preload

import android.graphics.Bitmap
import com.dalrarel.basic.ui.anim.CustomAnimView

suspend fun loadAnimBitmaps(view: CustomAnimView, items: Array<Keyed>): ArrayList<Triple<Keyed, String, Bitmap?>> =
    ArrayList<Triple<Keyed, String, Bitmap?>>().also {
        for (item in items) {
            when (item) {
                is TextLayoutKey -> it.add(Triple(item, item.key, null))
                is AvatarItem -> {
                    // A failed or throwing fetch adds no triple at all, so the list can be shorter
                    // than items. Items of any other type are skipped as well.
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
                            it.add(Triple(item, item.key, bitmap))
                        }
                }
            }
        }
    }
