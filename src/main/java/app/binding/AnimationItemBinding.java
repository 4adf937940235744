package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalrarel.basic.ui.views.AnimationView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the root layout and its AnimationView. getRoot returns the root given to the constructor.
 */
public final class AnimationItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AnimationView animation;

  public AnimationItemBinding(ConstraintLayout rootView,
                               ImageView back,
                               AnimationView animation) {
    this.rootView = rootView;
    this.animation = animation;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
