/*
 * Lets a model serve as its own data. The loader accepts any model, and its fetcher hands the same
 * object straight back to the callback, reporting it as local data. Load keys come from an
 * ObjectSignature of the model, and the factory returns one shared loader whatever registry it is
 * given.
 */
package image.loader;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import app.glide.option.Options;
import app.signature.ObjectSignature;

public final class IdentityLoader<Model> implements ModelLoader<Model, Model> {

  @SuppressWarnings("rawtypes")
  public static final IdentityLoader<?> INSTANCE = new IdentityLoader();

  @Override
  public boolean accepts(@NonNull Model model) {
    return true;
  }

  @Override
  public LoadData<Model> createLoadData(@NonNull Model model, int width, int height,
      @NonNull Options options) {
    return new LoadData<>(new ObjectSignature(model), new IdentityFetcher<>(model));
  }

  public static final class IdentityLoaderFactory<Model> implements ModelLoaderFactory<Model, Model> {
    public static final IdentityLoaderFactory<?> INSTANCE = new IdentityLoaderFactory<>();

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public ModelLoader<Model, Model> build(@NonNull ModelLoaderRegistry unused) {
      // The one raw shared instance serves every Model type, since the loader only passes the
      // given object through unchanged.
      return (ModelLoader<Model, Model>) IdentityLoader.INSTANCE;
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }

  public static final class IdentityFetcher<Model> implements DataFetcher<Model> {
    public final Model model;

    public IdentityFetcher(Model model) {
      this.model = model;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Model> callback) {
      // The callback is completed synchronously on the calling thread, so cleanup and cancel have
      // nothing to release or stop.
      callback.onDataReady(model);
    }

    @Override
    public void cleanup() {
      // Do nothing.
    }

    @Override
    public void cancel() {
      // Do nothing.
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Class<Model> getDataClass() {
      // This is the runtime class of this particular model, which may be a subclass of the
      // declared type parameter.
      return (Class<Model>) model.getClass();
    }

    @NonNull
    @Override
    public DataSource getDataSource () {
      return DataSource.LOCAL;
    }
  }
}
