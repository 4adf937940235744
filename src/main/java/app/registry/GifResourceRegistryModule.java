/*
 * Glide library module whose only registration is a Bitmap-to-NinePatchDrawable transcoder built
 * from the context's resources; Glide calls registerComponents while it builds its registry.
 */
package app.registry;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.NinePatchDrawable;

import com.bumptech.glide.module.LibraryGlideModule;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

public final class GifResourceRegistryModule extends LibraryGlideModule {
    // Registers the Bitmap to NinePatchDrawable conversion.
    @Override
    public final void registerComponents(Context context,
                        Glide glide,
                        Registry registry) {
        registry.register(Bitmap.class, NinePatchDrawable.class, new NinePatchTranscoder(context.getResources()));
    }
}
