/*
 * View binding holding two RecyclerView references, with getRoot() returning the first. The
 * constructor stores what it is given and does not check how the two relate.
 */
package app.chat2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class DualRecyclerBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final RecyclerView rootView;
  @NonNull
  public final RecyclerView recyclerView;

  public DualRecyclerBinding(@NonNull RecyclerView rootView
    , @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
