/*
 * Abstract base exposing an ImageView and a GradientTextView, plus message, viewModel and count
 * fields for subclasses to fill. Its super call declares one observed local field.
 */
package app.chat2;

import android.view.View;

import androidx.annotation.NonNull;

import app.events2.RoomMessage;
import adapter.RoomUserHost;

public abstract class GradientTextBaseBinding extends androidx.databinding.ViewDataBinding {

  public static final int ROOT_LAYOUT_ID = 0;
  @NonNull
  public final android.widget.ImageView imageView;
  @NonNull
  public final com.dalrarel.basic.ui.views.GradientTextView gradientText;
  public RoomMessage message ;
  public RoomUserHost viewModel ;
  public Integer count ;

  public GradientTextBaseBinding(Object bindingComponent,
      @NonNull View root, @NonNull android.widget.ImageView imageView
      , @NonNull com.dalrarel.basic.ui.views.GradientTextView gradientText) {
    super(bindingComponent, root, 1);
    this.imageView = imageView;
    this.gradientText = gradientText;
  }
}
