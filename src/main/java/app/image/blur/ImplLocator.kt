/*
 * Fetches the ImageService from the service locator and throws IllegalStateException when none is
 * registered.
 */
package app.image.blur

import app.locator.ServiceLocator
import service.ImageService

object ImplLocator : () -> ImageService {
    override fun invoke(): ImageService {
        return ServiceLocator.get(ImageService::class.java)
            ?: error("Need impl ${ImageService::class.java} interface")
    }
}
