package cytetra

import androidx.compose.runtime.Composable
import java.util.concurrent.atomic.AtomicLong

/** One animated emoji as the emoji box shows it: its still picture and the width/height ratio of its box. */
abstract class EmojiDetail {
    private val detailKey = nextKey.incrementAndGet()
    private var played = false

    @Composable
    abstract fun render()

    abstract fun getAspectRatio(): Float

    /** The ratio EmojiView sizes its box with. */
    fun getProgress(): Float = getAspectRatio()

    /** Tells this emoji object apart from an equal one sent in another message, so EmojiView plays it again. */
    fun getDetailKey(): Long = detailKey

    fun getPlayed(): Boolean = played

    fun markPlayed() {
        played = true
    }

    private companion object {
        val nextKey = AtomicLong()
    }
}
