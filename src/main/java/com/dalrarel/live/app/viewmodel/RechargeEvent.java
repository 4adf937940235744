/*
 * Recharge events: Refresh is a shared data-free instance, while Purchase2 also has no fields but
 * has no shared instance.
 */
package com.dalrarel.live.app.viewmodel;

import app.base2.ViewEvent;

public abstract class RechargeEvent extends ViewEvent {

   public static final class Refresh extends RechargeEvent {
      public static final com.dalrarel.live.app.viewmodel.RechargeEvent.Refresh INSTANCE = new com.dalrarel.live.app.viewmodel.RechargeEvent.Refresh();
   }

   public static final class Purchase2 extends RechargeEvent {
   }
}
