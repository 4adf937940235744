/*
 * Fills view.bitmapCache with a bitmap for each digit of text that maps into view.digitIds, then
 * requests a relayout on the main dispatcher.
 */
package app.preload

import com.live.darling.design.view.PicNumView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PicNumPreloader constructor(
    private val text: String,
    private val view: PicNumView
) {

    suspend fun run() {
        // 遍历文字映射到数字编号
        for (char in text) {
            // Non-digits give -1, and the range check drops them along with digits past digitIds;
            // e.g. "1a" loads only digitIds[1], and each id loads once.
            val digitIndex = Character.digit(char, 10)
            val digitId = when (digitIndex) {
                in 0..(view.digitIds.size - 1) -> view.digitIds[digitIndex]
                else -> null
            }
            if (digitId != null && !view.bitmapCache.containsKey(digitId)) {
                val request = app.imageloader.GlideApp.with(view.context)
                        .asBitmap()
                        .withSignatureId(0)
                // submit().get() blocks until loaded, which Glide rejects on the main thread;
                // DiskCacheStrategy.NONE keeps the result out of Glide's disk cache.
                view.bitmapCache[digitId] = request
                        .load(digitId)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                        .submit()
                        .get()
            }
        }

        // 回到主线程重新布局
        withContext(Dispatchers.Main) { view.requestLayout() }
    }
}
