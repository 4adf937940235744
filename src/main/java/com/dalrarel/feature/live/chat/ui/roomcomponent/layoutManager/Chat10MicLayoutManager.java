/*
 * Uses the evenly divided grid with five columns per row.
 */
package com.dalrarel.feature.live.chat.ui.roomcomponent.layoutManager;

import android.content.Context;

public final class Chat10MicLayoutManager extends AverageDividedLayoutManager {
    public Chat10MicLayoutManager(Context context) {
        super(context, 5);
    }
}
