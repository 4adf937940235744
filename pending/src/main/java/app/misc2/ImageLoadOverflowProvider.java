/*
 * Error factory whose createError returns a new EventTracker keyed for image-load memory overflow.
 */
package app.misc2;

public final class ImageLoadOverflowProvider implements errors.ErrorFactory {
    @Override
    public final EventTracker createError() {
        return new EventTracker("image_load_memory_overflow");
    }
}
