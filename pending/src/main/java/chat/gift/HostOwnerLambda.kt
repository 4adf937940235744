package chat.gift

import app.chat.ui.ChatStartupFragment

/**
 * Returns the fragment typed as androidx.lifecycle.u_2; it is the same instance every call.
 */
public class HostOwnerLambda(owner: ChatStartupFragment) : Function0<androidx.lifecycle.u_2> {
    public val owner: androidx.lifecycle.u_2 = owner

    public override operator fun invoke(): androidx.lifecycle.u_2 = owner
}
