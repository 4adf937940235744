/*
 * Loads http and https Uris by turning each one into a UrlModel built from its string form and
 * handing that to a loader for UrlModel, so this loader fetches nothing itself. The nested factory
 * gets that delegate from the registry as a UrlModel-to-InputStream loader.
 */
package image.loader;

import android.net.Uri;

import androidx.annotation.NonNull;

import app.glide.option.Options;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class HttpUriLoader<Data> implements ModelLoader<Uri, Data> {
  public static final Set<String> HTTP_SCHEMES =
      Collections.unmodifiableSet(
          new HashSet<>(Arrays.asList("http", "https")));

  public final ModelLoader<UrlModel, Data> httpLoader;

  public HttpUriLoader(ModelLoader<UrlModel, Data> httpLoader) {
    this.httpLoader = httpLoader;
  }

  @Override
  public LoadData<Data> createLoadData(Uri uri, int width, int height, @NonNull Options options) {
    UrlModel url = new UrlModel(uri.toString());
    return httpLoader.createLoadData(url, width, height, options);
  }

  @Override
  public boolean accepts(Uri uri) {
    // The scheme match is exact and case-sensitive, so a scheme of "HTTP" is refused, and a Uri
    // with no scheme gives null, which the set does not contain.
    return HTTP_SCHEMES.contains(uri.getScheme());
  }

  /** Factory for loading {@link InputStream}s from Http {@link android.net.Uri}s. */
  public static final class HttpUriLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
    @NonNull
    @Override
    public ModelLoader<Uri, InputStream> build(@NonNull ModelLoaderRegistry multiFactory) {
      return new HttpUriLoader<>(multiFactory.build(UrlModel.class, InputStream.class));
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }
}
