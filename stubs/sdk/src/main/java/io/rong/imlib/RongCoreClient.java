// Stand-in for RongCloud IMLib's io.rong.imlib.RongCoreClient (RongCloud IM can't be had here): the
// static entry points, served by the in-process RongIMClient.
package io.rong.imlib;

import io.rong.imlib.listener.OnReceiveMessageWrapperListener;

public class RongCoreClient {
    public static void connect(String token, IRongCoreCallback.ConnectCallback callback) {
        RongIMClient.getInstance().connect(token, callback);
    }

    public static void addConnectionStatusListener(IRongCoreListener.ConnectionStatusListener listener) {
        RongIMClient.getInstance().statusListeners.add(listener);
    }

    public static boolean addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        return RongIMClient.getInstance().receiveListeners.add(listener);
    }

    public static boolean removeOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        return RongIMClient.getInstance().receiveListeners.remove(listener);
    }
}
