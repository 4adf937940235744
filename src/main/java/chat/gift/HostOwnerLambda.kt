package chat.gift

import app.chat.ui.ChatStartupFragment

/**
 * Returns the fragment typed as androidx.lifecycle.LifecycleOwner; it is the same instance every call.
 */
public class HostOwnerLambda(owner: ChatStartupFragment) : Function0<androidx.lifecycle.LifecycleOwner> {
    public val owner: androidx.lifecycle.LifecycleOwner = owner

    public override operator fun invoke(): androidx.lifecycle.LifecycleOwner = owner
}
