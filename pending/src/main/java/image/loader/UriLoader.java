/*
 * Loads local Uris with file, content and android.resource schemes. UriLoader accepts only those
 * schemes and, for each Uri, pairs an ObjectSignature of the Uri with a fetcher made by its
 * UriFetcherFactory. Each of the three nested factories is both the registry factory and the
 * fetcher factory, so build passes the factory itself to the new UriLoader, and createFetcher
 * later uses the ContentResolver that factory holds. They differ only in the Glide fetcher they
 * create, which yields a ParcelFileDescriptor, an AssetFileDescriptor or an InputStream.
 */
package image.loader;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;

import app.glide.option.Options;
import app.signature.ObjectSignature;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Loads data for {@link Uri}s with a file, content or android.resource scheme through a
 * {@link UriFetcherFactory}.
 *
 * @param <Data> The type of data that is loaded from the {@link Uri} ({@link InputStream},
 *               {@link ParcelFileDescriptor} or {@link AssetFileDescriptor}).
 */
public final class UriLoader<Data> implements ModelLoader<Uri, Data> {

  /**
   * Creates the fetcher that loads data for a {@link Uri}.
   *
   * @param <Data> The type of data the uri can be used to load
   */
  public interface UriFetcherFactory<Data> {
    DataFetcher<Data> createFetcher(Uri uri);
  }

  /**
   * Matched exactly against Uri.getScheme(), so any other scheme, http included, is refused by
   * accepts, and so is a Uri with no scheme.
   */
  public static final Set<String> SUPPORTED_SCHEMES =
      Collections.unmodifiableSet(
          new HashSet<>(
              Arrays.asList(ContentResolver.SCHEME_FILE, ContentResolver.SCHEME_CONTENT,
                  ContentResolver.SCHEME_ANDROID_RESOURCE)));

  public UriLoader(UriFetcherFactory<Data> factory) {
    this.factory = factory;
  }

  /**
   * This supplies the fetcher for every Uri this loader handles and is assigned once, in the
   * constructor.
   */
  public final UriFetcherFactory<Data> factory;

  @Override
  public boolean accepts(Uri uri) {
    return SUPPORTED_SCHEMES.contains(uri.getScheme());
  }

  @Override
  public LoadData<Data> createLoadData(
      Uri uri, int width, int height, Options options) {
    // Width, height and options do not affect the result. The cache key depends only on the Uri,
    // and each call makes a new fetcher.
    return new LoadData<>(new ObjectSignature(uri), factory.createFetcher(uri));
  }

  public static final class FileDescriptorFactory
      implements ModelLoaderFactory<Uri, ParcelFileDescriptor>, UriFetcherFactory<ParcelFileDescriptor> {

    public final ContentResolver contentResolver;

    public FileDescriptorFactory(ContentResolver contentResolver) {
      this.contentResolver = contentResolver;
    }

    @Override
    public DataFetcher<ParcelFileDescriptor> createFetcher(Uri uri) {
      return new FileDescriptorLocalUriFetcher(contentResolver, uri);
    }

    @NonNull
    @Override
    public ModelLoader<Uri, ParcelFileDescriptor> build(
        @NonNull ModelLoaderRegistry unused) {
      // Passing this makes the factory its own fetcher source, so every loader it builds shares
      // its ContentResolver.
      return new UriLoader<>(this);
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }

  public static final class AssetFileDescriptorFactory
      implements ModelLoaderFactory<Uri, AssetFileDescriptor>,
          UriFetcherFactory<AssetFileDescriptor> {
    public final ContentResolver contentResolver;

    public AssetFileDescriptorFactory(ContentResolver contentResolver) {
      this.contentResolver = contentResolver;
    }

    @Override
    public DataFetcher<AssetFileDescriptor> createFetcher(Uri uri) {
      return new AssetFileDescriptorLocalUriFetcher(contentResolver, uri);
    }

    @NonNull
    @Override
    public ModelLoader<Uri, AssetFileDescriptor> build(
        @NonNull ModelLoaderRegistry unused) {
      // This follows the same pattern as the file descriptor factory, and the registry argument is
      // not used.
      return new UriLoader<>(this);
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }

  /** Loads {@link InputStream}s from {@link Uri}s. */
  public static final class StreamFactory implements ModelLoaderFactory<Uri, InputStream>, UriFetcherFactory<InputStream> {
    public final ContentResolver contentResolver;

    public StreamFactory(ContentResolver contentResolver) {
      this.contentResolver = contentResolver;
    }

    @Override
    public ModelLoader<Uri, InputStream> build(
        @NonNull ModelLoaderRegistry multiFactory) {
      // multiFactory is not consulted, because local stream loading needs no delegate loader from
      // the registry.
      return new UriLoader<>(this);
    }

    @Override
    public void teardown() {
      // Do nothing.
    }

    @Override
    public DataFetcher<InputStream> createFetcher(Uri uri) {
      return new StreamLocalUriFetcher(contentResolver, uri);
    }
  }
}
