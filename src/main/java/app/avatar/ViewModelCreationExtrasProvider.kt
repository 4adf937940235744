/*
 * Supplies view model creation extras for an activity. Because extrasProducer is fixed at null,
 * each call returns the activity's defaultViewModelCreationExtras.
 */
package app.avatar

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.activity.ComponentActivity

private class ViewModelCreationExtrasProvider(
    private val owner: ComponentActivity
) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras)? = null
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: owner.defaultViewModelCreationExtras
    }
}
