package service

/**
 * The image service an app module registers with the ServiceLocator (app.image.blur's impl looks
 * it up). Its callers use no member of it.
 */
interface ImageService
