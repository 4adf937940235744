/*
 * Holds one observable list of items for a screen, created with argument 0 at construction.
 */
package ui.viewmodel;

import app.misc2.BoundedList;

import model.Item;

import ui.observable.ObservableList;

public final class ItemViewModel extends BaseViewModel {

   public final ObservableList<Item> items;

   public ItemViewModel() {
      new BoundedList<>(0);
      this.items = new ObservableList<>(0);
   }
}
