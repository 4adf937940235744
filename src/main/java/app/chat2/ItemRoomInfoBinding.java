/*
 * Abstract data-binding holder for a room information item. It keeps final references to 23 views
 * of the layout, among them constraint containers, dividers, several text and image views, a
 * ComposeView and two animation views. A concrete subclass resolves these views and hands them to
 * the constructor; this class adds no binding logic of its own.
 */
package app.chat2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalrarel.basic.ui.anim.CustomSvgaView;
import com.dalrarel.basic.ui.image.NImageView;
import com.live.darling.design.view.NetAnimationImageView;

public abstract class ItemRoomInfoBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Fixed at 0 by the static initializer rather than by a field initializer.
   */
  public static final int NONE;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final NImageView coverImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final View overlayView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final NImageView avatarImage;

  @NonNull
  public final NetAnimationImageView animImageView;

  @NonNull
  public final CustomSvgaView svgaView;

  static {
    NONE = 0;
  }

  /**
   * Several parameters share a type (ConstraintLayout, TextView, ImageView, NImageView), so a
   * caller that swaps two arguments still compiles but binds the wrong view. The argument order
   * must match the field order exactly.
   */
  public ItemRoomInfoBinding(Object _bindingComponent, View _root,
      ConstraintLayout container, ConstraintLayout content, View topDivider, View bottomDivider,
      ConstraintLayout footerLayout, ConstraintLayout headerLayout, TextView titleText,
      TextView subtitleText, TextView countText, ImageView iconImage, NImageView coverImage,
      ImageView arrowImage, TextView nameText, TextView levelText, TextView timeText,
      TextView statusText, TextView tagText, View overlayView, TextView descText,
      ComposeView composeView, NImageView avatarImage, NetAnimationImageView animImageView,
      CustomSvgaView svgaView) {
    // A local field count of 0 means this binding observes no observable fields or included
    // bindings. The gift item base passes 1 for its included profile binding.
    super(_bindingComponent, _root, 0);
    // The views are stored without null checks, so the @NonNull annotations hold only if every
    // caller passes real views.
    this.container = container;
    this.content = content;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.iconImage = iconImage;
    this.coverImage = coverImage;
    this.arrowImage = arrowImage;
    this.nameText = nameText;
    this.levelText = levelText;
    this.timeText = timeText;
    this.statusText = statusText;
    this.tagText = tagText;
    this.overlayView = overlayView;
    this.descText = descText;
    this.composeView = composeView;
    this.avatarImage = avatarImage;
    this.animImageView = animImageView;
    this.svgaView = svgaView;
  }
}
