/*
 * Gift dialog events as three nested ViewEvent subclasses. GiftSelected carries a gift and a
 * count, and GiftSend carries the same data plus a FragmentManager and a fixed source string.
 * GiftShowDialog carries a FragmentManager and a tag, and every field in all three is final and
 * set in the constructors.
 */
package app.call.coroutine;

import androidx.fragment.app.FragmentManager;

import app.base2.ViewEvent;

import com.live.darling.data.model.revenue.GiftInfo;

public abstract class GiftDialogEvent extends ViewEvent {

    public static final class GiftSelected extends GiftDialogEvent {

        public final GiftInfo gift;
        /**
         * The count is not checked here, so zero or negative values pass through unchanged.
         */
        public final int count;

        public GiftSelected(GiftInfo giftInfo, int i) {
            this.gift = giftInfo;
            this.count = i;
        }
    }

    public static final class GiftSend extends GiftDialogEvent {
        public final int count;

        public final FragmentManager fragmentManager;

        public final GiftInfo gift;

        /**
         * Every GiftSend reports this same source; the constructor offers no way to set another.
         */
        public final String source = "video_call_invite";

        public GiftSend(GiftInfo giftInfo, int i, FragmentManager fragmentManager) {
            this.gift = giftInfo;
            this.count = i;
            this.fragmentManager = fragmentManager;
        }
    }

    public static final class GiftShowDialog extends GiftDialogEvent {

        public final FragmentManager fragmentManager;

        public final String tag;

        public GiftShowDialog(FragmentManager fragmentManager, String str) {
            this.fragmentManager = fragmentManager;
            this.tag = str;
        }
    }
}
