/*
 * Supplies a new, unconfigured ImageRequestBuilder each time the factory is invoked as a function.
 */
package app.ui.provider

object ImageRequestFactory : () -> ImageRequestBuilder {
    override fun invoke(): ImageRequestBuilder = ImageRequestBuilder()
}
