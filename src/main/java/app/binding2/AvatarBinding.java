/*
 * Abstract data-binding holder that exposes two text views and two image views of one layout as
 * final fields. A concrete subclass locates the views and passes them in. The 0 given to the
 * superclass means no observable fields are tracked.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalrarel.basic.ui.image.NImageView;

public abstract class AvatarBinding extends ViewDataBinding {
    public static final int NONE = 0;

    public AvatarBinding(Object databindingcomponent, View view, TextView textview, NImageView nimageview, TextView textview1, NImageView nimageview1)
    {
        super(databindingcomponent, view, 0);
        nick = textview;
        cover = nimageview;
        money = textview1;
        avatar = nimageview1;
    }

    public final TextView nick;
    public final NImageView cover;
    public final TextView money;
    public final NImageView avatar;
}
