/*
 * Callback interface with one no-argument, no-result method, onComplete.
 */
package app.carousel;

public interface Callback2 {
    void onComplete();
}
