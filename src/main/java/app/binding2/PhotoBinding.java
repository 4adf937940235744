/*
 * Abstract binding for a photo item that exposes nine views as final fields: three text views, two
 * NImageViews, two plain ImageViews, a label container and a PicNumView. The subclass locates them
 * and passes them in one constructor call. The parameter order differs from the field order, so
 * each argument must be matched by position. The 0 given to the superclass means no observable
 * fields.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalrarel.basic.ui.image.NImageView;
import com.live.darling.design.view.PicNumView;

public abstract class PhotoBinding extends ViewDataBinding {
    public static final int NONE = 0;

    public PhotoBinding(Object databindingcomponent, View view, ImageView imageview, TextView textview, LinearLayout linearlayout, PicNumView picnumview, NImageView nimageview, TextView textview1, TextView textview2, 
            NImageView nimageview1, ImageView imageview1)
    {
        super(databindingcomponent, view, 0);
        icon = imageview;
        nick = textview;
        labelContainer = linearlayout;
        numView = picnumview;
        cover = nimageview;
        money = textview1;
        count = textview2;
        flag = nimageview1;
        rl = imageview1;
    }

    public final LinearLayout labelContainer;
    public final ImageView icon;
    public final PicNumView numView;
    public final NImageView cover;
    public final TextView nick;
    public final TextView money;
    public final TextView count;
    public final NImageView flag;
    public final ImageView rl;

}
