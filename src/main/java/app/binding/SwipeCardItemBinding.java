/*
 * Abstract data-binding base for the swipe-card screen. It holds eleven views passed in by a
 * subclass, plus the item and viewModel variables, and reserves eight observable field slots.
 * Subclasses store item and viewModel through the abstract setters and then bind the views from
 * them.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.discover.SwipeCardFragment;

import com.dalrarel.live.app.ui.discover.viewmodels.SwipeCardViewModel;
import com.dalrarel.live.app.ui.discover.views.SwipeCardRecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class SwipeCardItemBinding extends ViewDataBinding {

/**
 * Stored by the subclass's setItem; it supplies the click handlers and layout values read during
 * binding, and it may be null.
 */
public SwipeCardFragment item;
/**
 * Stored by the subclass's setViewModel; its LiveData fields feed the observable slots, and a null
 * value makes every derived flag false.
 */
public SwipeCardViewModel viewModel;
public final ConstraintLayout rootLayout;
public final TextView nameView;
public final TextView ageView;
public final ConstraintLayout infoLayout;
public final TextView distanceView;
public final TextView statusView;
public final LinearLayout likeButton;
public final LinearLayout dislikeButton;
public final LinearLayout superLikeButton;
public final LinearLayout reportButton;
public final SwipeCardRecyclerView cardList;

public SwipeCardItemBinding(Object bindingComponent, View root,
        ConstraintLayout rootLayout, TextView nameView, TextView ageView, ConstraintLayout infoLayout, TextView distanceView, TextView statusView, LinearLayout likeButton, LinearLayout dislikeButton, LinearLayout superLikeButton, LinearLayout reportButton, SwipeCardRecyclerView cardList) {
    // Eight local field slots, one for each LiveData that SwipeCardBinding registers, at indexes 0
    // to 7.
    super(bindingComponent, root, 8);
    this.rootLayout = rootLayout;
    this.nameView = nameView;
    this.ageView = ageView;
    this.infoLayout = infoLayout;
    this.distanceView = distanceView;
    this.statusView = statusView;
    this.likeButton = likeButton;
    this.dislikeButton = dislikeButton;
    this.superLikeButton = superLikeButton;
    this.reportButton = reportButton;
    this.cardList = cardList;
}

/**
 * Implementations store the value, mark its dirty bit and request a rebind; views change only on
 * the next binding pass.
 */
public abstract void setViewModel(SwipeCardViewModel viewModel);

public abstract void setItem(SwipeCardFragment item);
}
