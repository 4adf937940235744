/*
 * Sets a typeface span over a text range from the font fields of a y_2 style. For each call with a
 * style and a start/end, it resolves a Typeface through typefaceResolver from the family, weight,
 * style mode and synthesis mode, then wraps it in a CustomTypefaceSpan on the text.
 */
package app.text2

import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.ui.text.SpanStyle as y_2
import font.AnimHost
import font.ApproveApplyEnterSeatRsp
import font.FontStyleMode
import font.FontSynthesisMode
import functions.CursorCreator
import kotlin.jvm.internal.Lambda
import span.CustomTypefaceSpan

class SpanTypefaceApplier(val text: Spannable, val typefaceResolver: CursorCreator<AnimHost, ApproveApplyEnterSeatRsp, FontStyleMode, FontSynthesisMode, Typeface>) : Lambda<Unit>(3), Function3<y_2, Int, Int, Unit> {

    override fun invoke(style: y_2, start: Int, end: Int) {
        val family = style.f
        val weightOrNull = style.c
        // A missing weight falls back to DEFAULT, a missing style to mode 0 and a missing
        // synthesis to mode 1, so the resolver always gets non-null modes.
        val weight = weightOrNull ?: ApproveApplyEnterSeatRsp.DEFAULT
        val fontStyle = style.d
        val styleMode = FontStyleMode(fontStyle?.value ?: 0)
        val synthesis = style.e
        val synthesisMode = FontSynthesisMode(synthesis?.value ?: 1)
        val typeface = typefaceResolver.resolve(family, weight, styleMode, synthesisMode)
        val span = CustomTypefaceSpan(typeface)
        // 33 = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        text.setSpan(span, start, end, 33)
    }
}
