package image.shape;

/** Cuts the picture to a centred square. */
public final class SquareShaper implements Shaper {
}
