/*
 * Gives modules no-op defaults for both registerComponents hooks, the GlideBuilder one here and
 * the Glide/Registry one inherited, so subclasses override only what they need.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.dalrarel.basic.ui.image.glide.CustomGlideModule;

public abstract class GlideModuleBase extends GlideModuleAdapter implements LegacyGlideModule {
    @Override
    public void registerComponents(Context context, GlideBuilder registry) {
        // Default empty.
    }

    public boolean isPlainModule() {
        return !(this instanceof CustomGlideModule);
    }
}
