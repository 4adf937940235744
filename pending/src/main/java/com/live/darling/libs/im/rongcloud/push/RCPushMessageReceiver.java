package com.live.darling.libs.im.rongcloud.push;

import android.content.Context;

import com.live.darling.libs.im.core.model.IMPushMessage;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

import app.logging.AppLogger;

import app.im.PushChannels;
import app.im.SendPushMessageFallbackTask;
import app.im.SendPushMessageTask;

import app.push2.PushMessageMapper;


public final class RCPushMessageReceiver extends PushMessageReceiver {
   @Override
   public final boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
      IMPushMessage data;
      // Only FCM pushes that arrive with both a message and a context are handled here; returning
      // true suppresses the SDK's default notification.
      if (pushType == PushType.GOOGLE_FCM && pushNotificationMessage != null && context != null) {
         data = PushMessageMapper.INSTANCE.toIMPushMessage(pushNotificationMessage);
         AppLogger logger = AppLogger.instance;
         logger.log("RCPushMessageReceiver", "1. msg -> " + pushNotificationMessage);
         logger.log("RCPushMessageReceiver", "2. data -> " + data);
         // The work is launched in PushChannels.scope, so this callback returns without waiting
         // for it.
         kotlinx.coroutines.BuildersKt.launch(PushChannels.INSTANCE.getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SendPushMessageFallbackTask(context, data));
         return true;
      } else {
         // Every other channel, and any push missing its message or context, keeps the SDK's
         // default handling.
         return super.onNotificationMessageArrived(context, pushType, pushNotificationMessage);
      }
   }

   @Override
   public final boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
      AppLogger.instance.log("RCPushMessageReceiver", "clicked -> " + pushType + ' ' + pushNotificationMessage);
      // A null context leaves the click unhandled.
      if (context == null) {
         return false;
      } else {
         if (pushNotificationMessage != null) {
            IMPushMessage data = PushMessageMapper.INSTANCE.toIMPushMessage(pushNotificationMessage);
            kotlinx.coroutines.BuildersKt.launch(PushChannels.INSTANCE.getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SendPushMessageTask(context, data));
            // The task is launched for every channel, but only FCM clicks are reported as handled.
            return pushType == PushType.GOOGLE_FCM;
         }

         return false;
      }
   }
}
