/*
 * Holds one shared composable lambda, lambda1, which wraps TitleText. TitleText draws string
 * resource j9 in weight W700 with colour qx. When the caller's bits masked with 0x51 equal 16 and
 * the composer is skipping, the text is left as it was last drawn.
 */
package wallet.ui

import androidx.compose.material3.Text
import com.live.darling.R

object WalletComposableSingletons {
    @JvmField
    val lambda1 = androidx.compose.runtime.internal.composableLambdaInstance(137103884, false, TitleText)

    object TitleText : kotlin.jvm.internal.Lambda<Any?>(3), kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {
        override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
            val composer = composerArg as androidx.compose.runtime.Composer
            if ((changedArg as Number).toInt() and 0x51 == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val text = androidx.compose.ui.res.stringResource(R.string.j9, composer)
                val fontSize = b.h_2.O(16, composer)
                val fontWeight = androidx.compose.ui.text.font.FontWeight.W700
                Text(
                    text, null, androidx.compose.ui.res.colorResource(R.color.qx, composer), fontSize, null, fontWeight, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131026
                )
            }
            return Unit
        }
    }
}
