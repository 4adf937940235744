/*
 * Builds CreationExtras for view model creation in three steps. It uses the extras producer's
 * result when that result is non-null. Otherwise it uses the default extras of the unwrapped owner
 * if the owner implements HasDefaultViewModelProviderFactory. If neither applies, it returns
 * CreationExtras.Empty.
 */
package chat.gift

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import app.base2.ViewModelUtils.unwrapViewModel

internal class ViewModelExtrasProvider(ownerLazy: Lazy<Any?>) : Function0<CreationExtras> {
  override fun invoke(): CreationExtras {
    val factoryPromise = this.extrasProducer
    if (factoryPromise != null) {
      val result = factoryPromise.invoke()
      if (result != null) {
        return result
      }
    }
    val storeOwner = unwrapViewModel(this.ownerLazy) as? HasDefaultViewModelProviderFactory
    if (storeOwner != null) {
      return storeOwner.defaultViewModelCreationExtras
    }
    return CreationExtras.Empty
  }

  private val extrasProducer: Function0<CreationExtras>? = null

  private val ownerLazy: Lazy<Any?> = ownerLazy
}
