/*
 * Returns the ChatStartupFragment given at construction, typed as Fragment, on every call.
 */
package chat.gift

import androidx.fragment.app.Fragment
import app.chat.ui.ChatStartupFragment

public class FragmentHostLambda(fragment: ChatStartupFragment) : Function0<Fragment> {
    public val fragment: Fragment = fragment

    public override operator fun invoke(): Fragment = fragment
}
