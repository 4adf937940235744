/*
 * Adapts an OkHttp call to Glide's DataFetcher. loadData builds a request from the model's URL and
 * headers, then enqueues it with this object as the OkHttp Callback, so the result arrives later
 * in onResponse or onFailure on OkHttp's own thread. The call, the caller's callback, and the
 * response body and stream are kept in fields so that cancel and cleanup can reach them
 * afterwards. cleanup closes the stream and the body and drops the callback.
 */
package talribex;

import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;

import core.NullChecks;

import image.loader.UrlModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import stream.SizedInputStream;

/**
 * Fetches an {@link InputStream} using the okhttp library.
 */
public final class OkHttpStreamFetcher implements DataFetcher<InputStream>, Callback {
  private static final String TAG = "OkHttpFetcher";
  public final Call.Factory callFactory;
  public final UrlModel glideUrl;

  public SizedInputStream contentStream;
  public ResponseBody responseBody;
  public DataFetcher.DataCallback<? super InputStream> callback;
  /**
   * Volatile because cancel can run on a different thread from loadData, which assigns it.
   */
  public volatile Call call;

  @SuppressWarnings("WeakerAccess")
  public OkHttpStreamFetcher(Call.Factory client, UrlModel url) {
    this.callFactory = client;
    this.glideUrl = url;
  }

  @Override
  public void loadData(Priority priority, DataFetcher.DataCallback<? super InputStream> callback) {
    Request.Builder requestBuilder = new Request.Builder().url(glideUrl.getUrl());
    for (Map.Entry<String, String> headerEntry : glideUrl.headers.getHeaders().entrySet()) {
      String key = headerEntry.getKey();
      requestBuilder.addHeader(key, headerEntry.getValue());
    }
    Request request = requestBuilder.build();
    // Stored before enqueue, since the response may arrive on another thread as soon as the call
    // is queued.
    this.callback = callback;

    call = callFactory.newCall(request);
    call.enqueue(this);
  }

  @Override
  public void cleanup() {
    try {
      InputStream stream = contentStream;
      if (stream != null) {
        stream.close();
      }
    } catch (IOException e) {
      // Ignored
    }
    if (responseBody != null) {
      responseBody.close();
    }
    callback = null;
  }

  @Override
  public void cancel() {
    // Read once into a local so the null check and cancel use the same call; before loadData runs,
    // there is nothing to cancel.
    Call local = call;
    if (local != null) {
      local.cancel();
    }
  }

  @Override
  public Class<InputStream> getDataClass() {
    return InputStream.class;
  }

  @Override
  public DataSource getDataSource() {
    return DataSource.REMOTE;
  }

  @Override
  public void onFailure(Call call, IOException e) {
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, "OkHttp failed to obtain result", e);
    }

    callback.onLoadFailed(e);
  }

  @Override
  public void onResponse(Call call, Response response) {
    // Kept even for error responses, so cleanup closes the body in both cases.
    responseBody = response.body();
    if (response.isSuccessful()) {
      ResponseBody body = responseBody;
      NullChecks.checkNotNull(body);
      long contentLength = body.contentLength();
      // OkHttp reports -1 as the length when it is unknown, and that value is passed on unchanged.
      contentStream = new SizedInputStream(responseBody.byteStream(), contentLength);
      callback.onDataReady(contentStream);
    } else {
      // A status outside 200 to 299 fails the load with the response code and message, and no
      // stream is created.
      callback.onLoadFailed(new HttpException(response.code(), response.message(), null));
    }
  }
}
