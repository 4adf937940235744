/*
 * Plugs OkHttp into the image loader. The factory's build creates loaders that share one
 * Call.Factory, and each buildLoadData call pairs the model with a fresh OkHttpStreamFetcher that
 * does the network work.
 */
package app.okhttp;

import java.io.InputStream;

import app.glide.option.Options;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import image.loader.ModelLoader;
import image.loader.ModelLoaderFactory;
import image.loader.ModelLoaderRegistry;
import image.loader.UrlModel;

/**
 * Fetches an {@link InputStream} using the okhttp library.
 */
public final class OkHttpUrlLoader implements ModelLoader<UrlModel, InputStream> {

  public final Call.Factory client;

  public OkHttpUrlLoader(Call.Factory client) {
    this.client = client;
  }

  @Override
  public final LoadData<InputStream> buildLoadData(UrlModel model, int width, int height,
      Options options) {
    // Width, height and options are ignored. A new fetcher is made for each load because it keeps
    // per-request state.
    return new LoadData<>(model, new OkHttpStreamFetcher(client, model));
  }

  @Override
  public final boolean handles(UrlModel model) {
    // Accepts every UrlModel.
    return true;
  }

  /**
   * The default factory for {@link OkHttpUrlLoader}s.
   */
  public static final class OkHttpUrlLoaderFactory implements ModelLoaderFactory<UrlModel,
      InputStream> {
    public final Call.Factory client;

    public OkHttpUrlLoaderFactory(OkHttpClient client) {
      this.client = client;
    }

    @Override
    public final ModelLoader<UrlModel, InputStream> build(ModelLoaderRegistry multiFactory) {
      return new OkHttpUrlLoader(client);
    }

    /**
     * Leaves the shared client open; this factory never closes it.
     */
    @Override
    public final void teardown() {
    }
  }
}
