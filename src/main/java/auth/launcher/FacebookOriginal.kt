package auth.launcher

class FacebookOriginal protected constructor() : LoginChannelHolder(null) {
    /**
     * Every FacebookOriginal equals every other, since no state is compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is FacebookOriginal
    }

    // The result is never set, so hashing it fails
    override fun hashCode(): Int = throw NullPointerException()

    override fun toString(): String = "FacebookOriginal(result=null)"
}
