package zalnozo;

import android.content.Context;
import android.view.View;

/**
 * 礼物面板中的一个 Tab 页。
 */
public interface GiftTabPage {

    /**
     * Identifier of this page within the gift panel's tabs.
     */
    String getTabId();

    String getTitle();

    /** 创建该 Tab 的 view。*/
    View createView(Context context);

    /** 返回该 Tab 的 presenter。*/
    GiftTabPresenter getPresenter();
}
