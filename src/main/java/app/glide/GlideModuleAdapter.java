/*
 * No-op default for the Glide/Registry registration hook; subclasses override it only when they
 * register components.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

public abstract class GlideModuleAdapter implements GlideComponentRegistrar {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // Default empty.
    }
}
