// What Glide's annotation processor generates for the app's module; Glide finds it by this name.
package com.bumptech.glide;

import android.content.Context;
import androidx.annotation.NonNull;
import app.imageloader.TypedRequestManager;
import app.registry.GifResourceRegistryModule;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.dalrarel.basic.ui.image.glide.CustomGlideModule;
import java.util.Collections;
import java.util.Set;

/**
 * Forwards options and manifest parsing to the app's CustomGlideModule, registers extra
 * components, and supplies the request manager factory.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final CustomGlideModule appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new CustomGlideModule();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    // GifResourceRegistryModule's components are registered first, so anything the app module
    // registers lands after them in the registry.
    new GifResourceRegistryModule().registerComponents(context, glide, registry);
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @NonNull
  @Override
  public Set<Class<?>> getExcludedModuleClasses() {
    // No module classes are excluded; manifest modules are not parsed at all because
    // CustomGlideModule returns false for manifest parsing.
    return Collections.emptySet();
  }

  @NonNull
  @Override
  RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
    // Request managers that the retriever creates through this factory are TypedRequestManager
    // instances, built by its constructor.
    return TypedRequestManager::new;
  }
}
