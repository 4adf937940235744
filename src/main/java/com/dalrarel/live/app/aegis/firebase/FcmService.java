/*
 * Firebase messaging service that forwards FCM registration tokens and incoming data messages to
 * the RongCloud PushManager as PushType.GOOGLE_FCM. onNewToken stores the token under "fcm_token"
 * through AppPreferences before handing it to PushManager. onMessageReceived logs the data map and
 * any notification title and body, then passes on only the "message" entry of the data map.
 */
package com.dalrarel.live.app.aegis.firebase;

import app.logging.AppLogger;

import app.rongcloud.RongImClient;

import storage.AppPreferences;

import push.TokenRepository;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import io.rong.push.PushManager;
import io.rong.push.PushType;

import java.util.Map;

import im.BaseImManager;

import app.di.AppComponents;

public final class FcmService extends FirebaseMessagingService {
    public static final int $stable = 0;

    @Override
    public final void onNewToken(String token) {
        super.onNewToken(token);
        AppLogger.INSTANCE.log("FcmService", "onNewToken ".concat(token));
        TokenRepository tokenRepository = AppComponents.get().tokenRepository();
        // The token is written through the editor returned by tokenEditor under the key
        // "fcm_token".
        AppPreferences.INSTANCE.tokenEditor().putString("fcm_token", token);
        tokenRepository.getClass();
        BaseImManager imManager = BaseImManager.instance;
        // RongCloud receives the new token tagged as GOOGLE_FCM so its push channel is registered
        // with it.
        PushManager.getInstance().onReceiveToken(this, PushType.GOOGLE_FCM, token);
    }

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        AppLogger logger = AppLogger.INSTANCE;
        logger.log("FcmService", "onMessageReceived data -> " + remoteMessage.getData());
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // getNotification is null for data-only messages, so title and body are logged as null in
        // that case.
        logger.log("FcmService", "onMessageReceived title -> " + (notification != null ? notification.getTitle() : null));
        RemoteMessage.Notification contentNotification = remoteMessage.getNotification();
        logger.log("FcmService", "onMessageReceived content -> " + (contentNotification != null ? contentNotification.getBody() : null));
        BaseImManager imManager = BaseImManager.instance;
        RongImClient rongClient = (imManager != null ? imManager : null).getListenerRegistry();
        Map<String, String> map = remoteMessage.getData();
        // Only the "message" data entry is forwarded; a message without that key is logged and
        // otherwise ignored.
        String rawMessage = map.get("message");
        if (rawMessage != null) {
            PushManager.getInstance().onPushRawData(this, PushType.GOOGLE_FCM, rawMessage);
        }
    }
}
