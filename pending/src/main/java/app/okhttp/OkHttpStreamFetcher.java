/*
 * Fetches a remote image stream for Glide over OkHttp. loadData builds a request from the model's
 * URL and headers and enqueues it with this object as the callback; onResponse or onFailure then
 * reports to the stored DataCallback. The response body and the wrapped stream are kept in fields
 * so that b() can close them afterwards, and cancel() stops the call in flight.
 */
package app.okhttp;

import app.stream.ContentLengthStream;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import image.loader.UrlModel;

public final class OkHttpStreamFetcher implements DataFetcher<InputStream>, Callback {

  public final Call.Factory client;

  public final UrlModel glideUrl;

  public ContentLengthStream stream;

  public volatile Call call;

  public DataFetcher.DataCallback<? super InputStream> callback;

  public ResponseBody responseBody;

  public OkHttpStreamFetcher(Call.Factory client, UrlModel glideUrl) {
    this.client = client;
    this.glideUrl = glideUrl;
  }

  @Override
  public final Class<InputStream> a() {
    return InputStream.class;
  }

  /**
   * Closes the wrapped stream first and then, in finally, the response body. It also drops the
   * callback, so a response that arrives later no longer reaches it.
   */
  @Override
  public final void b() {
    try {
      if (stream != null) {
        stream.close();
      }
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      if (responseBody != null) {
        responseBody.close();
      }
      callback = null;
    }
  }

  @Override
  public final void cancel() {
    // Reads the volatile field once, so the null check and the cancel act on the same Call.
    Call local = call;
    if (local != null) {
      local.cancel();
    }
  }

  @Override
  public final DataSource d() {
    return DataSource.REMOTE;
  }

  @Override public final void loadData(Priority priority, final DataFetcher.DataCallback<? super InputStream> callback) {
    String url = glideUrl != null ? glideUrl.getUrl() : null;
    // A missing model or URL fails at once instead of sending a request.
    if (url == null) {
      throw new IllegalArgumentException("Required value was null.");
    }
    Request.Builder requestBuilder = new Request.Builder().url(url);
    if (glideUrl != null) {
      Map<String, String> headers = glideUrl.headers.asMap();
      if (headers != null) {
        for (Map.Entry<String, String> headerEntry : headers.entrySet()) {
          requestBuilder.addHeader(headerEntry.getKey(), headerEntry.getValue());
        }
      }
    }
    Request request = requestBuilder.build();
    this.callback = callback;
    call = client != null ? client.newCall(request) : null;
    Call local = call;
    if (local != null) {
      // The call is enqueued asynchronously, so loadData returns before any response arrives.
      local.enqueue(this);
    }
  }

  @Override
  public final void onFailure(Call call, IOException e) {
    if (callback != null) {
      callback.onLoadFailed(e);
    }
  }

  @Override
  public final void onResponse(Call call, Response response) {
    // Kept in a field so that b() can close it once the consumer is done.
    responseBody = response.body();
    if (response.isSuccessful()) {
      long contentLength = responseBody.contentLength();
      ContentLengthStream loader = null;
      if (responseBody != null) {
        InputStream inputStream = responseBody.byteStream();
        if (inputStream != null) {
          // Wraps the body stream together with the length the body reports, which OkHttp gives as
          // -1 when it is unknown.
          loader = new ContentLengthStream(inputStream, contentLength);
        }
      }
      stream = loader;
      if (callback != null) {
        callback.onDataReady(loader);
      }
    } else {
      if (callback != null) {
        // A non-2xx response fails with the HTTP status code and message instead of delivering a
        // stream.
        callback.onLoadFailed(new HttpException(response.code(), response.message(), null));
      }
    }
  }

}
