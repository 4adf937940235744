/*
 * Fixed-capacity backing array for pooled objects, with a size counter that starts at zero; the
 * capacity must be positive.
 */
package app.util;

public final class ObjectPool<T> {
    public final Object[] items;
    public int size;

    public ObjectPool(int maxPoolSize) {
        boolean valid;
        if (maxPoolSize > 0) {
            valid = true;
        } else {
            valid = false;
        }
        if (!valid) {
            // A capacity of zero or less is rejected before the array is allocated.
            throw new IllegalArgumentException("The max pool size must be > 0".toString());
        }
        this.items = new Object[maxPoolSize];
    }
}
