package cytetra

import androidx.compose.runtime.Composable
import java.util.concurrent.atomic.AtomicLong

/**
 * One emoji shown in an EmojiView: draws itself, gives its width/height ratio, and remembers
 * whether it has played, so a rebind of the same emoji does not play it again.
 */
abstract class CyteTra {
    private val detailKey = nextKey.incrementAndGet()
    private var played = false

    @Composable
    abstract fun render()

    abstract fun getAspectRatio(): Float

    /** The ratio EmojiView sizes its box with. */
    fun getProgress(): Float = getAspectRatio()

    /** Tells this emoji object apart from an equal one sent in another message. */
    fun getDetailKey(): Long = detailKey

    fun getPlayed(): Boolean = played

    fun markPlayed() {
        played = true
    }

    private companion object {
        val nextKey = AtomicLong()
    }
}
