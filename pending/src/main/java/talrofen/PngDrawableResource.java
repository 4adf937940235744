/*
 * Wraps a wi.a_2 drawable as a Glide DrawableResource whose size comes from its c(). Unlike
 * ApngDrawableResource, recycle leaves the drawable untouched.
 */
package talrofen;

import android.graphics.drawable.Drawable;

public final class PngDrawableResource extends com.bumptech.glide.load.resource.drawable.DrawableResource<Drawable> {

    public final wi.a_2 drawable;

    /**
     * Built by FrameSeqDrawableTranscoder with the same instance for both arguments.
     */
    public PngDrawableResource(wi.a_2 dr, wi.a_2 drawable) {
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
