/*
 * Rewrites outgoing OkHttp requests when DomainMapper.resolve maps the URL to a backup item,
 * replacing the scheme, host and port with the item's non-null values. Each redirect is recorded
 * in the shared static backupDomainCache, keyed by the original full URL. An Empty result removes
 * that URL's cache entry instead. Any exception during resolution or rewriting sends the original
 * request on unchanged.
 */
package app.backup;

import app.connection.BackupInfo;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

import app.lifecycle.RayNetLog;

import kotlin.NoWhenBranchMatchedException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;


import app.config4.BackupDomainItem;
import app.config4.ConfigState;
import app.config4.DomainMapper;

/**
 * OKHttp 全局拦截器，用于处理持久备用域名功能。
 * 
 * 功能说明：
 * 当请求的域名符合备用域名规则时，自动将请求重定向到配置中的备用域名，
 * 并以原始 URL 为键缓存重定向信息。
 */
public final class BackupDomainInterceptor implements Interceptor {
    
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request finalRequest = originalRequest;
        
        try {
            HttpUrl originalUrl = originalRequest.url();
            ConfigState state = DomainMapper.resolve(originalUrl);
            
            if (state instanceof ConfigState.Empty) {
                // 配置为空，清除对应记录的缓存
                backupDomainCache.remove(originalUrl.toString());
            } else {
                // Only Empty and Config are handled. Any other ConfigState throws here, and the
                // catch below turns that into passing the original request through.
                if (!(state instanceof ConfigState.Config)) {
                    throw new NoWhenBranchMatchedException();
                }
                // 取出匹配的键与备用域名配置
                String matchedKey = ((ConfigState.Config) state).getKey();
                BackupDomainItem item = ((ConfigState.Config) state).getItem();
                
                HttpUrl newUrl = originalUrl.newBuilder()
                    .scheme(item.getScheme() != null ? item.getScheme() : originalUrl.scheme())
                    .host(item.getDomain() != null ? item.getDomain() : originalUrl.host())
                    .port(item.getPort() != null ? item.getPort() : originalUrl.port())
                    .build();
                
                RayNetLog.INSTANCE.info("persistentBackupDomainInterceptor", "old url:" + originalUrl + ", new url:" + newUrl);
                
                // 以原始 URL 为键缓存备用域名信息
                BackupInfo backupInfo = new BackupInfo(originalUrl.host(), newUrl.toString(), matchedKey, item.describeFields());
                // The key is the whole URL string, query included, so other paths on the same host
                // get separate entries. A later Empty result for exactly this URL removes the
                // entry.
                backupDomainCache.put(originalUrl.toString(), backupInfo);
                
                // 重定向请求
                finalRequest = originalRequest.newBuilder().url(newUrl).build();
            }
        } catch (Exception e) {
            // 发生异常时直接放行原请求
            finalRequest = originalRequest;
        }
        
        // proceed sits outside the try, so network IOExceptions from either request still reach
        // the caller instead of being swallowed.
        return chain.proceed(finalRequest);
    }

    /**
     * This map is shared by every interceptor instance and call thread, hence the concurrent map.
     * This class adds or removes one entry per request.
     */
    public static final ConcurrentHashMap<String, BackupInfo> backupDomainCache = new ConcurrentHashMap<>();
}
