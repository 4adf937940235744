/*
 * Single-method supplier of an OkHttp Interceptor.
 */
package app.http2;

import okhttp3.Interceptor;

public interface InterceptorProvider {
    Interceptor createInterceptor();
}
