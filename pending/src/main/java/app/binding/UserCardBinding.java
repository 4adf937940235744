package app.binding;

import android.view.View;
import android.widget.TextView;

import app.discover.UserCardFragment;

import com.dalrarel.basic.ui.image.NImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the user card layout. It keeps the avatar and four text views, and subclasses bind them
 * from the item set through setItem.
 */
public abstract class UserCardBinding extends ViewDataBinding {

public UserCardFragment item;
public final NImageView avatarView;
public final TextView nameView;
public final TextView ageView;
public final TextView distanceView;
public final TextView infoView;

public UserCardBinding(Object bindingComponent, View root,
        NImageView avatarView, TextView nameView, TextView ageView, TextView distanceView, TextView infoView) {
    super(bindingComponent, root, 0);
    this.avatarView = avatarView;
    this.nameView = nameView;
    this.ageView = ageView;
    this.distanceView = distanceView;
    this.infoView = infoView;
}

public abstract void setItem(UserCardFragment item);
}
