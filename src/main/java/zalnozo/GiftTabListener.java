/*
 * Callbacks for one gift tab: entering and leaving it, each with the dialog info and tab, and
 * clicking a gift.
 */
package zalnozo;

import com.live.darling.data.model.revenue.GiftInfo;
import com.live.darling.data.model.revenue.GiftTab;

import app.gift.dialog.GiftDialogInfo;

public interface GiftTabListener {

    void onTabEntered(GiftDialogInfo giftDialogInfo, GiftTab tab);

    void onGiftClicked(GiftInfo gift);

    void onTabExited(GiftDialogInfo dialogInfo, GiftTab tab);
}
