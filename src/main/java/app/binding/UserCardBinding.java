/*
 * Abstract data-binding base for a card with an avatar and four text views. It holds an item
 * variable set through setItem and reserves no observable field slots. inflate returns a
 * ProfileItemBinding over the inflated layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.discover.UserCardFragment;

import com.dalrarel.basic.ui.image.NImageView;

import androidx.databinding.ViewDataBinding;

public abstract class UserCardBinding extends ViewDataBinding {

public UserCardFragment item;
public final NImageView avatarView;
public final TextView cardName;
public final TextView cardAge;
public final TextView cardDistance;
public final TextView cardInfo;

public UserCardBinding(Object bindingComponent, View root,
        NImageView avatarView, TextView nameView, TextView ageView, TextView distanceView, TextView infoView) {
    super(bindingComponent, root, 0);
    this.avatarView = avatarView;
    // Constructor parameters are stored under card-prefixed field names: nameView becomes
    // cardName, ageView cardAge, distanceView cardDistance and infoView cardInfo.
    this.cardName = nameView;
    this.cardAge = ageView;
    this.cardDistance = distanceView;
    this.cardInfo = infoView;
}

public abstract void setItem(UserCardFragment item);

/** Inflates dialog_layout_discover_limit (f5) and binds it with the tree's impl. */
public static UserCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return new ProfileItemBinding(null, inflater.inflate(com.live.darling.R.layout.f5, parent, attachToParent));
}
}
