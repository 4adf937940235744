/*
 * Wraps a bj.a_2 drawable as a Glide DrawableResource, and getSize returns the drawable's c().
 * recycle does not touch the drawable, whereas the APNG resource calls e() on its drawable.
 */
package talrofen;

import android.graphics.drawable.Drawable;

public final class WebpDrawableResource extends com.bumptech.glide.load.resource.drawable.DrawableResource<Drawable> {

    public final bj.a_2 drawable;

    /**
     * FrameSeqDrawableTranscoder supplies one instance for both parameters.
     */
    public WebpDrawableResource(bj.a_2 dr, bj.a_2 drawable) {
        super(dr);
        this.drawable = drawable;
    }

    @Override
    public Class<Drawable> getResourceClass() {
        return Drawable.class;
    }

    @Override
    public int getSize() {
        return drawable.c();
    }

    @Override
    public void initialize() {
        super.initialize();
    }

    @Override
    public void recycle() {
        // Don't need to do anything here.
    }
}
