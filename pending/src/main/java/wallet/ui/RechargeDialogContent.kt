package wallet.ui

import com.dalrarel.live.wallet.ui.RechargeContent
import com.dalrarel.live.wallet.ui.RechargeDialog

class RechargeDialogContent(val dialog: RechargeDialog) : kotlin.jvm.internal.m_2(2), kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as androidx.compose.runtime.Composer
        // 0xb keeps bits 0, 1 and 3. The value 2 needs bit 1 set and bits 0 and 3 clear.
        if ((changedArg as Number).toInt() and 0xb == 2 && composer.j()) {
            composer.D()
        } else {
            // The dialog's RechargeContent is built once here and passed in under the fixed key
            // 2015169559.
            androidx.compose.material3.x_2.a(
                null,
                null,
                null,
                f1.b_2.b(composer, 2015169559, RechargeContent(dialog)),
                composer,
                3072,
                7
            )
        }
        return Unit
    }
}
