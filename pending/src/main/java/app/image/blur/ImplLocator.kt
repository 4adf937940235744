package app.image.blur

import locator.ServiceLocator
import service.ImageService

object ImplLocator : () -> ImageService {
    /**
     * Throws IllegalStateException when no implementation is registered, rather than returning
     * null.
     */
    override fun invoke(): ImageService {
        return ServiceLocator.locatorHolder.getImpl(ImageService::class.java)
            ?: error("Need impl ${ImageService::class.java} interface")
    }
}
