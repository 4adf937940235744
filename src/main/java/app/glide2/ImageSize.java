/*
 * Immutable width and height pair with value equality, used as a requested image size; UNBOUNDED
 * stands for no size limit on either side.
 */
package app.glide2;

public final class ImageSize {
    public static final ImageSize UNBOUNDED = new ImageSize(Integer.MAX_VALUE, Integer.MAX_VALUE);
    public final int height;
    public final int width;

    public ImageSize(int i, int i2) {
        this.width = i;
        this.height = i2;
    }

    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof ImageSize) && this.width == ((ImageSize) obj).width && this.height == ((ImageSize) obj).height);
    }

    public final int hashCode() {
        // Example: width 2, height 3 gives 2*31+3 = 65; for very large sizes such as UNBOUNDED the
        // int arithmetic wraps around.
        return (this.width * 31) + this.height;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("GlideSize(width=");
        sb.append(this.width);
        sb.append(", height=");
        return sb.append(this.height).append(")").toString();
    }
}
