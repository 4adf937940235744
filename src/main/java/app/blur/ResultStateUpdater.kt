/*
 * Sets host.isLoaded to whether the result is LoadResult.Loaded.
 */
package app.blur

class ResultStateUpdater(
    private val host: CarouselState
) : Function1<LoadResult, Unit> {
    override fun invoke(result: LoadResult) {
        val loaded = result is LoadResult.Loaded
        host.isLoaded.value = loaded
    }
}
