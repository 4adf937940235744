package zalnozo;

import com.live.darling.data.model.revenue.GiftInfo;
import com.live.darling.data.model.revenue.ZalnoZo;

import app.gift.dialog.GiftDialogInfo;

/**
 * Receives enter, gift click and exit events for one gift tab.
 */
public interface ZalnoZoListener {

    void onTabEntered(GiftDialogInfo giftDialogInfo, ZalnoZo zalnoZo);

    void onGiftClicked(GiftInfo gift);

    void onTabExited(GiftDialogInfo dialogInfo, ZalnoZo zalnoZo);
}
