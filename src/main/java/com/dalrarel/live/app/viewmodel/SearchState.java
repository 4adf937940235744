/*
 * Search view states. LoadState pairs a SearchType with a LoadMorePlugin.ViewState and defines
 * value-style toString, hashCode and equals over those two fields. The int constructor argument is
 * not used.
 */
package com.dalrarel.live.app.viewmodel;

import com.dalrarel.basic.ui.adapter.LoadMorePlugin;

import app.base2.BaseViewState;

public abstract class SearchState extends BaseViewState {
   public SearchState(int i) {
   }

   public static final class LoadState extends SearchState {
      public final SearchType type;
      public final LoadMorePlugin.ViewState viewState;

      public LoadState(SearchType type, LoadMorePlugin.ViewState viewState) {
         super(0);
         this.type = type;
         this.viewState = viewState;
      }

      @Override
      public final String toString() {
         SearchType currentType = this.type;
         LoadMorePlugin.ViewState currentViewState = this.viewState;
         StringBuilder builder = (new StringBuilder()).append("LoadState(type=").append(currentType).append(", viewState=");
         return builder.append(currentViewState).append(")").toString();
      }

      @Override
      public final int hashCode() {
         // Both fields must be non-null here or hashCode throws NullPointerException. The result
         // is typeHash * 31 + viewStateHash, so hashes 7 and 3 give 220.
         int typeHash = this.type.hashCode();
         int viewStateHash = this.viewState.hashCode();

         return typeHash * 31 + viewStateHash;
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            if (other instanceof com.dalrarel.live.app.viewmodel.SearchState.LoadState) {
               com.dalrarel.live.app.viewmodel.SearchState.LoadState state = (com.dalrarel.live.app.viewmodel.SearchState.LoadState)other;
               // Both fields are compared with ==, so equality needs the same enum constant and
               // the very same viewState object, not just an equal one.
               if (this.type == state.type && this.viewState == state.viewState) {
                  return true;
               }
            }

            return false;
         }
      }
   }
}
