package app.game.casual

import androidx.appcompat.widget.l1_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.h_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.foundation.layout.y_2
import androidx.compose.foundation.relocation.a_2
import androidx.compose.ui.c_2
import androidx.compose.ui.e_2
import androidx.compose.ui.node.g_2
import com.live.darling.data.model.game.GameSettle
import androidx.compose.runtime.Composer
import app.compose.util.q3_2

class SettlementBody(
    private val settle: GameSettle,
    private val owner: SettlementDialogFragment
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Content is emitted unless the flags masked by 11 equal 2 and composer.j() holds; e.g.
        // changed = 3 masks to 3 and always emits.
        if (changed and 11 != 2 || !composer.j()) {
            val companion = e_2.a_2.b
            // Full-size box holding the result badge and the detail row
            val boxModifier = y_2.e(companion)
            val boxPolicy = i0.g_2.e(j1.b_2.a_2.b, false)
            val boxKeyHash = composer.G()
            val boxLocals = composer.m()
            val boxMaterialized = c_2.d(composer, boxModifier)
            val constructor = g_2.a_2.b_4
            if (composer.k() !is androidx.compose.runtime.Applier) {
                a_2.i()
            }
            // Exactly one of i(constructor) or n() runs after B(). The setters that follow keep
            // the same order for both the box and the row.
            composer.B()
            if (composer.f()) {
                composer.i(constructor)
            } else {
                composer.n()
            }
            val setMeasurePolicy = g_2.a_2.g_4
            q3_2.a(composer, boxPolicy, setMeasurePolicy)
            val setLocals = g_2.a_2.f_3
            q3_2.a(composer, boxLocals, setLocals)
            val setKeyHash = g_2.a_2.j
            // The key hash is written when f() is true or when v() no longer matches the hash read
            // above.
            if (composer.f() || composer.v() != boxKeyHash) {
                l1_2.h(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            val setModifier = g_2.a_2.d_4
            q3_2.a(composer, boxMaterialized, setModifier)
            // The badge comes before the row inside the box.
            GameSettleUi.SettleResultBadge(settle, composer, 8)
            // Row of settle details, 174dp from the top
            val rowModifier = v_2.j(y_2.e(companion), 0f, 174f, 0f, 0f, 13)
            val centerVertically = j1.b_2.a_2.n
            val rowPolicy = h_2.a(b_2.g(30f), centerVertically, composer, 54)
            val rowKeyHash = composer.G()
            val rowLocals = composer.m()
            val rowMaterialized = c_2.d(composer, rowModifier)
            if (composer.k() !is androidx.compose.runtime.Applier) {
                a_2.i()
            }
            // The row repeats the box's sequence, reusing the constructor and the three setters.
            composer.B()
            if (composer.f()) {
                composer.i(constructor)
            } else {
                composer.n()
            }
            q3_2.a(composer, rowPolicy, setMeasurePolicy)
            q3_2.a(composer, rowLocals, setLocals)
            if (composer.f() || composer.v() != rowKeyHash) {
                l1_2.h(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            q3_2.a(composer, rowMaterialized, setModifier)
            // Both calls come before the first p(), so they sit inside the row.
            GameSettleUi.SettleContent(settle, composer, 8)
            SettlementDialogFragment.ComposeRankSettle(owner, settle, composer, 72)
            // There is one p() for each B() above. The first closes the row, the second the box.
            composer.p()
            composer.p()
        } else {
            composer.D()
        }
    }
}
