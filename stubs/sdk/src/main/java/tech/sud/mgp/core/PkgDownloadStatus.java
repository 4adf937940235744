// Stand-in for the Sud game SDK's tech.sud.mgp.core.PkgDownloadStatus (the SDK is not served): a game package download's state.
package tech.sud.mgp.core;

public enum PkgDownloadStatus {
    PKG_DOWNLOAD_WAITING,
    PKG_DOWNLOAD_STARTED,
    PKG_DOWNLOAD_DOWNLOADING,
    PKG_DOWNLOAD_CHECK_FILE,
    PKG_DOWNLOAD_COMPLETED,
    PKG_DOWNLOAD_PAUSE,
    PKG_DOWNLOAD_CANCELED
}
