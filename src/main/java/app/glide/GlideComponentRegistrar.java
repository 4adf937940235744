/*
 * Deprecated callback for registering components against the Glide instance and its Registry.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

@Deprecated
public interface GlideComponentRegistrar {
    void registerComponents(Context ctx, Glide glide, Registry registry);
}
