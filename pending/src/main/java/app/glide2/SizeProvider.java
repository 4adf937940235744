package app.glide2;

public interface SizeProvider {
    Object awaitSize(kotlin.coroutines.Continuation<? super ImageSize> continuation);

    boolean hasSize();

    void setSize(long size);

    /**
     * May return null; ScaleDrawableJob treats null as unbounded.
     */
    ImageSize getSize();
}
