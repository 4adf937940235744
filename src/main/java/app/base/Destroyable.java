package app.base;

/** A pay SDK presenter or view that lets go of its page when the page is destroyed. */
public interface Destroyable {
    void onDestroy();
}
