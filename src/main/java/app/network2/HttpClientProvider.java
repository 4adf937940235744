package app.network2;

import kotlin.Lazy;
import kotlin.LazyKt;
import okhttp3.OkHttpClient;

/** The pay SDK's HTTP client, made on first use. */
public final class HttpClientProvider {
    public static final Lazy<OkHttpClient> client = LazyKt.lazy(OkHttpClient::new);
}
