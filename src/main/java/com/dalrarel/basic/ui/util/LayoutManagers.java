/*
 * Turns an orientation plus a flag word into a LinearLayoutConfig. Bit 1 forces VERTICAL, bit 4
 * becomes the config's third constructor argument, scrollEnabled, and the other two flags stay
 * false.
 */
package com.dalrarel.basic.ui.util;

public final class LayoutManagers {

    public enum Orientation {
        VERTICAL(1),
        HORIZONTAL(0),
        ROW(0);

        private final int int_;

        Orientation(int int_) {
            this.int_ = int_;
        }

        public final int getInt() {
            return int_;
        }
    }

    /**
     * For example, bit 5 gives VERTICAL with scrollEnabled true, while bit 0 keeps the given
     * orientation with every flag false.
     */
    public static LinearLayoutConfig create(Orientation orientation, int bit) {
        if ((bit & 1) != 0) {
            orientation = Orientation.VERTICAL;
        }

        boolean stackFromEnd = (bit & 4) != 0;

        return new LinearLayoutConfig(
                orientation,
                false,
                stackFromEnd,
                false
        );
    }

}
