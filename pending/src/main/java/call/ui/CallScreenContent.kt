package call.ui

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
/**
 * A 150 by 200 card with corner radius 12 holds an 86-high gradient strip and a column with an
 * icon, a 6-unit gap and a caption.
 */
object CallScreenContent : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // The body is skipped only when the change bits masked with 0xb equal 2 and composer.j()
        // also holds. Any other combination emits everything below.
        if ((changed and 0xb) == 2 && composer.j()) {
            composer.D()
        } else {
            val baseModifier = androidx.compose.ui.Modifier
            // One width value sizes both the card and the gradient strip, so their side edges line
            // up.
            val width = 150f
            val sizedModifier = baseModifier.size(width.dp, 200.dp)
            // The same radius shapes the strip's two non-zero corners, so they follow the card's
            // clipped outline.
            val cornerRadius = 12f
            val clippedModifier = androidx.compose.foundation.text.selection.n1_2.j(sizedModifier, p0.f_2.a(cornerRadius))
            // Each t(...) here is closed by J() before the next node is emitted; keep the pairs
            // balanced.
            composer.t(-1327267736)
            val backgroundColor = i2.b_2.a(com.live.darling.R.color.mc, composer)
            composer.J()
            val backgroundModifier = androidx.compose.foundation.a_2.c(clippedModifier, backgroundColor)
            val boxMeasurePolicy = i0.g_2.e(j1.b_2.a_2.a, false)
            val boxKeyHash = composer.G()
            val boxLocalMap = composer.m()
            val boxModifier = androidx.compose.ui.c_2.d(composer, backgroundModifier)
            val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_4
            // Emit the layout node of the outer box
            if (composer.k() !is androidx.compose.runtime.Applier) {
                // If composer.k() is not an androidx.compose.runtime.Applier, no node can be emitted and this path always
                // throws.
                androidx.compose.foundation.relocation.a_2.i()
                throw NullPointerException()
            }
            composer.B()
            // f() decides between building a new node from nodeFactory and calling n(); the four
            // setters below run either way.
            if (composer.f()) {
                composer.i(nodeFactory)
            } else {
                composer.n()
            }
            val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.g_4
            x0.q3_2.a(composer, boxMeasurePolicy, setMeasurePolicy)
            val setLocalMap = androidx.compose.ui.node.g_2.a_2.f_3
            x0.q3_2.a(composer, boxLocalMap, setLocalMap)
            val setKeyHash = androidx.compose.ui.node.g_2.a_2.j
            // The key hash is written only on the f() path or when v() differs from boxKeyHash.
            if (composer.f() || !(composer.v() == boxKeyHash)) {
                androidx.appcompat.widget.l1_2.h(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.g_2.a_2.d_4
            x0.q3_2.a(composer, boxModifier, setModifier)
            val boxScope = androidx.compose.foundation.layout.f_2.a
            val gradientModifier = boxScope.b(
                androidx.compose.foundation.text.selection.n1_2.j(
                    baseModifier.size(width.dp, 86.dp),
                    p0.f_2.c(0.0f, 0.0f, cornerRadius, cornerRadius, 3)
                ),
                j1.b_2.a_2.h
            )
            // Exactly two stops; the first entry is the start colour and the second the end, so
            // swapping them flips the gradient.
            val gradientColors = arrayOfNulls<Color>(2)
            val startColor = b0.a_2.c(composer, -1327267736, com.live.darling.R.color.a7, composer)
            gradientColors[0] = Color(startColor.toULong())
            val endColor = b0.a_2.c(composer, -1327267736, com.live.darling.R.color.ta, composer)
            gradientColors[1] = Color(endColor.toULong())
            androidx.compose.foundation.layout.Box(androidx.compose.foundation.a_2.a(gradientModifier, p1.p_2.a_2.b(b2.c_2.J(gradientColors)), null, 6), composer, 0)
            val horizontalAlignment = j1.b_2.a_2.n
            val columnModifier = androidx.compose.foundation.layout.v_2.j(boxScope.b(baseModifier, j1.b_2.a_2.b), 0.0f, 50f, 0.0f, 0.0f, 13)
            val columnMeasurePolicy = androidx.compose.foundation.layout.h_2.a(androidx.compose.foundation.layout.b_2.c, horizontalAlignment, composer, 48)
            val columnKeyHash = composer.G()
            val columnLocalMap = composer.m()
            val columnMaterializedModifier = androidx.compose.ui.c_2.d(composer, columnModifier)
            // Emit the layout node of the inner column
            if (composer.k() !is androidx.compose.runtime.Applier) {
                androidx.compose.foundation.relocation.a_2.i()
                throw NullPointerException()
            }
            composer.B()
            if (composer.f()) {
                composer.i(nodeFactory)
            } else {
                composer.n()
            }
            // The column reuses the box's factory and setters, filled in the same order: measure
            // policy, locals, key hash, modifier.
            x0.q3_2.a(composer, columnMeasurePolicy, setMeasurePolicy)
            x0.q3_2.a(composer, columnLocalMap, setLocalMap)
            if (composer.f() || !(composer.v() == columnKeyHash)) {
                androidx.appcompat.widget.l1_2.h(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            x0.q3_2.a(composer, columnMaterializedModifier, setModifier)
            composer.t(1654931432)
            val painter = i2.d_2.a(2131231325, composer, 0)
            composer.J()
            d0.z0_2.a(painter, null, baseModifier.size(64.dp), null, null, 0.0f, null, composer, 440, 120)
            // Leaves a 6-unit gap between the 64 by 64 icon and the caption.
            bw.b_2.a(baseModifier.height(6.dp), composer)
            composer.t(-1299261812)
            val text = androidx.compose.ui.res.stringResource(com.live.darling.R.string.tzz, composer)
            composer.J()
            // Size 12 with line height 14 leaves 2 units of extra leading per caption line.
            val fontSize = 12.sp
            val lineHeight = 14.sp
            androidx.compose.material3.Text(
                text, null, b0.a_2.c(composer, -1327267736, com.live.darling.R.color.m2, composer), fontSize,
                null, null, null, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, composer, 3072, 6, 130034
            )
            // The two p() calls close the column node first and then the outer box, in reverse of
            // the order they were opened.
            composer.p()
            composer.p()
        }
    }
}
