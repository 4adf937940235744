/*
 * Wraps an si.a_2 drawable as a Glide DrawableResource, with getSize and recycle delegating to its
 * c() and e().
 */
package talrofen;

import android.graphics.drawable.Drawable;

public final class ApngDrawableResource extends com.bumptech.glide.load.resource.drawable.DrawableResource<Drawable> {

    public final si.a_2 drawable;

    /**
     * FrameSeqDrawableTranscoder passes the same instance as both arguments.
     */
    public ApngDrawableResource(si.a_2 dr, si.a_2 drawable) {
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
        drawable.e();
    }
}
