// Stand-in for RongCloud IMLib's io.rong.imlib.IRongCoreCallback (RongCloud IM can't be had here).
package io.rong.imlib;

public interface IRongCoreCallback {
    abstract class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(IRongCoreEnum.ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(IRongCoreEnum.DatabaseOpenStatus status);
    }
}
