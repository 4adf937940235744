/*
 * Immutable holder of one float avatar size, used as a value: equals compares the two sizes
 * through x2.e_2.e, and toString formats the size through x2.e_2.f.
 */
package app.room.ui;

@f20.a_2
public final class MicUserSize {
    public final float avatarSize;

    public MicUserSize(float f2) {
        this.avatarSize = f2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof MicUserSize) || !x2.e_2.e(this.avatarSize, ((MicUserSize) obj).avatarSize)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.avatarSize);
    }

    @Override
    public final String toString() {
        return "MicUserSize(avatarSize=" + x2.e_2.f(this.avatarSize) + ")";
    }
}
