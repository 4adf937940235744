package app.chat.ui

class ViewModelStoreOwnerLambda(private val provider: FragmentProvider) :
    () -> androidx.lifecycle.u0_2 {
    override fun invoke(): androidx.lifecycle.u0_2 {
        // This is an unchecked cast that throws ClassCastException if the provided fragment is not
        // that owner type.
        return provider() as androidx.lifecycle.u0_2
    }
}
