/*
 * Returns the fragment captured at construction, the same instance on each call.
 */
package chat.gift

import androidx.fragment.app.Fragment

public class FragmentProvider2(public val fragment: Fragment) : Function0<Fragment> {
    public override operator fun invoke(): Fragment = fragment
}
