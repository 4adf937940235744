package call.ui

class FragmentProvider(private val fragment: CallFragment2) : Function0<androidx.lifecycle.u_2> {
    override fun invoke(): androidx.lifecycle.u_2 {
        // Returns the same fragment it was built with on every call.
        return fragment
    }
}
