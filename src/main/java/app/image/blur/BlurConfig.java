/*
 * Immutable pair of blur radius and repeat count with value equality. The three-argument
 * constructor picks defaults from a bit mask, and the no-argument form passes mask 3, which gives
 * radius 15 and repeat 15.
 */
package app.image.blur;

/**
 *  - radius 模糊半径
 *  - repeat 执行模糊的次数
 */
public final class BlurConfig {
    public final int radius;
    public final int repeat;

    public BlurConfig() {
        this(0, 3, 0);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BlurConfig)) {
            return false;
        }
        BlurConfig other = (BlurConfig) o;
        int otherRadius = other.radius;
        if (this.radius != otherRadius) {
            return false;
        }
        return repeat == other.repeat;
    }

    @Override
    public final int hashCode() {
        // Combines the two fields so that configs equal under equals share a hash.
        return radius * 31 + repeat;
    }

    @Override
    public final String toString() {
        return "BlurConfig(radius=" + radius + ", repeat=" + repeat + ")";
    }

    public BlurConfig(int radius, int repeat) {
        this.radius = radius;
        this.repeat = repeat;
    }

    /**
     * defaultsMask 位 1：半径使用默认值 15；位 2：repeat 取半径值，否则为 0。
     */
    public BlurConfig(int radius, int defaultsMask, int marker) {
        // Example: (8, 2, any) gives radius 8 and repeat 8, and (8, 0, any) gives radius 8 and
        // repeat 0.
        this((defaultsMask & 1) != 0 ? 15 : radius,
                (defaultsMask & 2) != 0 ? ((defaultsMask & 1) != 0 ? 15 : radius) : 0);
    }
}
