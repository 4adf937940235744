/*
 * Deprecated hook that hands a module the GlideBuilder during registration.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

@Deprecated
public interface LegacyGlideModule {

    void registerComponents(Context context, GlideBuilder registry);
}
