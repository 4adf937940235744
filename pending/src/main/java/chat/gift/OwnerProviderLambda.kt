/*
 * Supplies a ViewModelStoreOwner by calling the OwnerProducer and casting its result, so a null or
 * non-owner result throws.
 */
package chat.gift

import androidx.lifecycle.ViewModelStoreOwner

public class OwnerProviderLambda(provider: OwnerProducer) : Function0<ViewModelStoreOwner> {
    public val provider: Function0<Any?> = provider

    public override operator fun invoke(): ViewModelStoreOwner = provider() as ViewModelStoreOwner
}
