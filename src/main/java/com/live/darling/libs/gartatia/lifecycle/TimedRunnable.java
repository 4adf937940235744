/*
 * Wraps a task so that each run is recorded against the running thread in a shared map, and slow
 * runs are passed to a reporting callback held by ThreadMonitor.
 */
package com.live.darling.libs.gartatia.lifecycle;

import java.util.Map;

public final class TimedRunnable implements Runnable {
   public final Runnable runnable;

   public TimedRunnable(Runnable runnable) {
      this.runnable = runnable;
   }

   @Override
   public final void run() {
      long startTime = System.currentTimeMillis();
      Map runningTasks = ThreadMonitor.CoinPackageAdapter;
      ThreadMonitor.CoinRechargeEvent entry;
      if (this.runnable == null) {
         entry = new ThreadMonitor.CoinRechargeEvent("", System.currentTimeMillis());
      } else {
         entry = new ThreadMonitor.CoinRechargeEvent(this.runnable.toString(), System.currentTimeMillis());
      }

      // The map is keyed by thread, so each thread holds one entry that later puts overwrite.
      runningTasks.put(Thread.currentThread(), entry);
      this.runnable.run();
      runningTasks.put(Thread.currentThread(), new ThreadMonitor.CoinRechargeEvent("", System.currentTimeMillis()));
      // Example: a start of 1000 and an end of 1600 give a cost of 600, which is reported; a cost
      // of exactly 500 is not.
      long cost = System.currentTimeMillis() - startTime;
      // report tasks that kept their thread busy for more than 500 ms
      if (cost > 500L) {
         ThreadMonitor.settings.defaultName.invoke(this.toString(), cost);
      }

   }

   @Override
   public String toString() {
      return this.runnable.toString();
   }
}
