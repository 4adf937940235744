package com.dalrarel.live.app.viewmodel;

import com.live.darling.data.model.recommend.RecommendUser;

import java.util.List;

import app.base2.BaseViewState;

public abstract class RecommendState extends BaseViewState {
   /**
    * i is never read.
    */
   public RecommendState(int i) {
   }

   /**
    * Loaded has no equals override, so two Loaded states with the same users and isAnchor are still
    * different objects.
    */
   public static final class Loaded extends RecommendState {
      public final List<RecommendUser> users;
      public final boolean isAnchor;

      public Loaded(List<RecommendUser> users, boolean isAnchor) {
         super(0);
         this.users = users;
         this.isAnchor = isAnchor;
      }

      // Copies the state; each set bit in the mask keeps the current value of that field
      public static com.dalrarel.live.app.viewmodel.RecommendState.Loaded copy$default(com.dalrarel.live.app.viewmodel.RecommendState.Loaded state, List users, boolean isAnchor, int mask) {
         // For example, mask 3 keeps both current values, and mask 0 uses both passed arguments.
         if ((mask & 1) != 0) {
            users = state.users;
         }

         if ((mask & 2) != 0) {
            isAnchor = state.isAnchor;
         }

         return new com.dalrarel.live.app.viewmodel.RecommendState.Loaded(users, isAnchor);
      }
   }
}
