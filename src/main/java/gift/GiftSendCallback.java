/*
 * Callback that receives one send request and returns a boolean result.
 */
package gift;

import com.live.darling.data.model.revenue.SendGiftReq;

public interface GiftSendCallback {
    boolean send(SendGiftReq req);
}
