/*
 * Declares one registration method per IM listener kind plus a reset. A static helper forwards a
 * content message to RongImClient.sendContentMessage and supplies defaults for omitted callbacks.
 */
package app.im;

import com.live.darling.libs.im.core.model.ConversationType;
import com.live.darling.libs.im.core.model.IMMessageContent;


import app.rongcloud.RongImClient;

import kotlin.jvm.functions.Function1;

import app.im.listener.IMEventListener;
import app.im.listener.MessageBlockListener;
import app.im.listener.MessageExpansionListener;
import app.im.listener.MessageListener;
import app.im.listener.MessageSendListener;

public interface ImEventListener {
  public final class SendContentDefaults {
    // bits 8, 16 and 32 of i select the default callbacks for the omitted arguments
    public static void sendContentMessage(RongImClient client, String targetId, ConversationType conversationType, IMMessageContent content, Function1 messageHandler, Function1 onSuccess, kotlin.jvm.functions.Function2 onError, int i) {
      // For i = 24, bits 8 and 16 are set, so messageHandler and onSuccess become IgnoreImMessageA
      // and IgnoreImMessageB while onError passes through; no other bits of i are read.
      client.sendContentMessage(targetId, conversationType, content, (i & 8) != 0 ? IgnoreImMessageA.INSTANCE : messageHandler, (i & 16) != 0 ? IgnoreImMessageB.INSTANCE : onSuccess, (i & 32) != 0 ? IgnoreImMessagePairA.INSTANCE : onError);
    }
  }

  void onConversationChanged(MessageBlockListener messageBlockListener);

  void onMessageRecalled(MessageExpansionListener messageExpansionListener);

  void onMessageSent(IMEventListener iMEventListener);

  void onReadReceipt(MessageSendListener messageSendListener);

  void onReset();

  void onTyping(MessageListener messageListener);
}
