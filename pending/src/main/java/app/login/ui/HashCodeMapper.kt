package app.login.ui

/** Maps an item to its hash code. */
object HashCodeMapper : (BatchGetUserClientStatusRequest) -> Int {
    /**
     * Equal items map to equal values; unequal items can still share one.
     */
    override fun invoke(item: BatchGetUserClientStatusRequest): Int = item.hashCode()
}
