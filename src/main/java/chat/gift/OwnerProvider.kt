/*
 * Returns the LifecycleOwner given at construction, unchanged, on every call.
 */
package chat.gift

public class OwnerProvider(public val owner: androidx.lifecycle.LifecycleOwner) : Function0<androidx.lifecycle.LifecycleOwner> {
    public override operator fun invoke(): androidx.lifecycle.LifecycleOwner = owner
}
