/*
 * Declares a binding for the banner fragment layout with one NImageView and the iconInfo and
 * iconSource variables; passing 5 to ViewDataBinding reserves five observer slots.
 */
package app.gift.binding;

import android.view.LayoutInflater;
import android.view.View;
import com.live.darling.R;

import com.dalrarel.basic.ui.image.NImageView;

import androidx.databinding.ViewDataBinding;
import app.gift.banner.StreamViewModel;
import app.gift.ui.GiftBannerFragment;

public abstract class GiftIconBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    public GiftBannerFragment iconInfo;
    public StreamViewModel iconSource;
    public final NImageView imageView;

    public GiftIconBinding(Object obj, View view, NImageView nImageView) {
        super(obj, view, 5);
        this.imageView = nImageView;
    }

    /**
     * Inflates fragment_banner with no parent and without attaching, then wraps it in
     * GiftIconBindingImpl with no binding component.
     */
    public static GiftIconBinding inflate(LayoutInflater inflater) {
        return new GiftIconBindingImpl(null, inflater.inflate(R.layout.fragment_banner, null, false));
    }

    public abstract void setIconInfo(GiftBannerFragment iconInfo);

    public abstract void setIconSource(StreamViewModel streamViewModel);
}
