package com.dalrarel.basic.ui.image.glide;

import com.bumptech.glide.module.AppGlideModule;

/** The app's Glide module: Glide's defaults, no manifest modules. */
public final class CustomGlideModule extends AppGlideModule {
  @Override
  public boolean isManifestParsingEnabled() {
    return false;
  }
}
