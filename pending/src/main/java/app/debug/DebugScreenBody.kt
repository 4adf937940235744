/*
 * Lazy-list item block that composes EasterEggFragment.ChargeCardSection, passing a fixed 8 in
 * place of the incoming flags.
 */
package app.debug

import androidx.compose.runtime.Composer

class DebugScreenBody(
    private val viewModel: EasterEggFragment,
) : Function3<androidx.compose.foundation.lazy.LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        itemScope: androidx.compose.foundation.lazy.LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // Skips only when (changed and 0x51) xor 16 is 0 and the composer is skipping. For
        // example, changed 16 gives 0.
        if (changed and 0x51 xor 16 != 0 || !composer.skipping) {
            EasterEggFragment.ChargeCardSection(viewModel, composer, 8)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
