package image.shape;

/** The shape an image request cuts its picture to (circle, corners, square); the request builder picks the transformation by the shaper's type. */
public interface Shaper {
}
