/*
 * View binding that pairs a FrameLayout root with a FragmentContainerView. getRoot() returns the
 * FrameLayout, and both references are fixed at construction.
 */
package app.chat2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

public final class FragmentContainerBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FrameLayout rootView;
  @NonNull
  public final FragmentContainerView fragmentContainer;

  public FragmentContainerBinding(@NonNull FrameLayout rootView
    , @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
