/*
 * Four lifecycle-named events, each a data-free class with a shared INSTANCE. MainViewModel's
 * handleEvent has no branch for any of them, so they do nothing there.
 */
package com.dalrarel.live.app.viewmodel;

import app.base2.ViewEvent;

public abstract class MainEvent extends ViewEvent {

   public static final class Pause extends MainEvent {
      public static final MainEvent.Pause INSTANCE = new MainEvent.Pause();
   }

   public static final class Resume extends MainEvent {
      public static final MainEvent.Resume INSTANCE = new MainEvent.Resume();
   }

   public static final class Start extends MainEvent {
      public static final MainEvent.Start INSTANCE = new MainEvent.Start();
   }

   public static final class Stop extends MainEvent {
      public static final MainEvent.Stop INSTANCE = new MainEvent.Stop();
   }
}
