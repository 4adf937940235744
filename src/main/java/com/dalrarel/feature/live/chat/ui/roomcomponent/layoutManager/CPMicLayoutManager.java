/*
 * Uses the evenly divided grid with two columns per row.
 */
package com.dalrarel.feature.live.chat.ui.roomcomponent.layoutManager;

import android.content.Context;

public final class CPMicLayoutManager extends AverageDividedLayoutManager {
    public CPMicLayoutManager(Context context) {
        super(context, 2);
    }
}
