/*
 * Single no-argument callback interface, usable as a lambda target.
 */
package app.chat5;

public interface OnRefreshListener {
    void onRefresh();
}
