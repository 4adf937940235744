/*
 * Returns the activity's default view model factory, reading it from the activity each time it is
 * invoked rather than keeping a copy.
 */
package app.avatar

import androidx.lifecycle.ViewModelProvider
import androidx.activity.ComponentActivity

private class ViewModelFactoryGetter(
    private val owner: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = owner.defaultViewModelProviderFactory
}
