/*
 * Groups one host, fixed at construction, with a replaceable renderer and three t_2 containers
 * that each pool creates fresh and never reassigns.
 */
package animation2;

import ci.t_2;

public final class AnimPool {
      public AnimRenderer renderer;
      public final AnimHost host;
      public final t_2 bufferQueue;
      public final t_2 freeList;
      public final t_2 pendingList;

      public AnimPool(AnimHost host) {
            this.host = host;
            this.bufferQueue = new t_2();
            this.freeList = new t_2();
            this.pendingList = new t_2();
      }
}
