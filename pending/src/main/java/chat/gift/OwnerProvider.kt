package chat.gift

/**
 * Returns the same owner instance on every call.
 */
public class OwnerProvider(public val owner: androidx.lifecycle.u_2) : Function0<androidx.lifecycle.u_2> {
    public override operator fun invoke(): androidx.lifecycle.u_2 = owner
}
