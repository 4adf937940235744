/*
 * Two-call contract for objects that can be refreshed and later released.
 */
package app.glide2;

public interface Refreshable {
    void refresh();
    void release();
}
