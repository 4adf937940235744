/*
 * Holds direct references to a ConstraintLayout root, an ImageView and an AnimationView from one
 * inflated layout, so callers reach these views without repeated lookups. The static inflate
 * builds an instance, and getRoot returns the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalrarel.basic.ui.views.AnimationView;

import androidx.viewbinding.ViewBinding;

public final class AnimationItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView back;

  public final AnimationView animation;

  public AnimationItemBinding(ConstraintLayout rootView,
                               ImageView back,
                               AnimationView animation) {
    this.rootView = rootView;
    this.back = back;
    this.animation = animation;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /** The bag props preview (layout bag_props_preview): the animation with a close button over it. */
  public static AnimationItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false still gives the root layout params
    // generated by that parent, and leaves adding it to the flag check below. A non-null parent is
    // required whenever attachToParent is true.
    View root = inflater.inflate(com.live.darling.R.layout.bag_props_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new AnimationItemBinding((ConstraintLayout) root, root.findViewById(com.live.darling.R.id.bag_preview_back),
        root.findViewById(com.live.darling.R.id.bag_preview_animation));
  }
}
