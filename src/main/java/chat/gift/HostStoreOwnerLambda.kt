/*
 * Calls FragmentHostLambda and casts the fragment it returns to ViewModelStoreOwner, which
 * androidx Fragment implements.
 */
package chat.gift

import androidx.lifecycle.ViewModelStoreOwner

public class HostStoreOwnerLambda(provider: FragmentHostLambda) : Function0<ViewModelStoreOwner> {
    public val provider: Function0<Any?> = provider

    public override operator fun invoke(): ViewModelStoreOwner = provider() as ViewModelStoreOwner
}
