// Stand-in for the Sud game SDK's tech.sud.mgp.core.ISudListenerPreloadMGPkg (the SDK is not served): no package is ever downloaded here.
package tech.sud.mgp.core;

public interface ISudListenerPreloadMGPkg {
    void onPreloadSuccess(long mgId);

    void onPreloadFailure(long mgId, int errorCode, String errorMsg);

    void onPreloadStatus(long mgId, long downloadedSize, long totalSize, PkgDownloadStatus status);
}
