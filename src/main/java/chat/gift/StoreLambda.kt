/*
 * Reads viewModelStore from the owner that ownerLazy resolves; the owner is resolved on first use
 * and reused afterwards.
 */
package chat.gift

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

public class StoreLambda(public val ownerLazy: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    public override operator fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
