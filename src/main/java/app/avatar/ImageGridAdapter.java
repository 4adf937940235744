/*
 * Binds a grid of image URLs. Each cell's layout holds a badge, an image and an index label. The
 * badge appears only on the first non-blank cell, while later non-empty cells show their 1-based
 * number. Every cell loads its URL with a placeholder and routes taps to onItemClick through a
 * PositionClickListener.
 */
package app.avatar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.dalrarel.basic.ui.image.NImageView;
import com.live.darling.R;
import app.imageloader.option.ItemSpacing;
import app.helpers.CommonHelper;
import app.imageloader.ImageLoader;
import itembinding.ImageGridItemBinding;

public final class ImageGridAdapter extends
        com.dalrarel.basic.ui.adapter.BindingAdapter {

    public final kotlin.jvm.functions.Function2<android.view.View, java.lang.Integer, kotlin.Unit> onItemClick;

    /**
     * Built once in the constructor and shared by every bound cell whose URL is non-empty.
     */
    public final ItemSpacing itemSpacing;


    public ImageGridAdapter(final kotlin.jvm.functions.Function2<android.view.View, java.lang.Integer, kotlin.Unit> onItemClick) {
        super();
        this.onItemClick = onItemClick;
        int width = (int) androidx.compose.material3.o0_2.dpToPx(Integer.valueOf(10));
        itemSpacing = new ItemSpacing(width);

    }

    @Override
    public final ViewBinding createBinding(android.view.ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.ob, parent, false);
        // i always holds the id being looked up, so the exception names the first missing view.
        // For example, if the badge is found but the image is not, i is R.id.xf and the message
        // names that resource.
        int i = R.id.fe;
        TextView badge = (TextView) ViewBindings.findChildViewById(inflate, R.id.fe);
        if (badge != null) {
            i = R.id.xf;
            NImageView image = (NImageView) ViewBindings.findChildViewById(inflate, R.id.xf);
            if (image != null) {
                i = R.id.g66;
                TextView index = (TextView) ViewBindings.findChildViewById(inflate, R.id.g66);
                if (index != null) {
                    return new ImageGridItemBinding((ConstraintLayout) inflate, badge, image, index);
                }
            }
        }
        String s = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(s));
    }

    @Override
    public final void bindModel(ViewBinding binding, int position, Object data) {
        ImageGridItemBinding viewBinding = (ImageGridItemBinding) binding;
        // data must be a non-null String; a null reaches isBlank or length() and fails.
        String url = (String) data;
        View badge = viewBinding.badge;
        // The first cell uses isBlank, so a URL of only spaces at position 0 hides the badge.
        if (position == 0 && !kotlin.text.StringsKt.isBlank(url)) {
            badge.setVisibility(View.VISIBLE);
        } else {
            CommonHelper.hideView(badge);
        }
        TextView index = viewBinding.index;
        // Later cells test length() instead, so a URL of " " at position 3 still shows the label
        // "4".
        if (position > 0 && url.length() > 0) {
            index.setVisibility(View.VISIBLE);
            index.setText(String.valueOf(position + 1));
        } else {
            CommonHelper.hideView(index);
        }
        NImageView image = viewBinding.image;

        // The cell's own loader is mutated in place before load(), so URL and placeholder must be
        // set first.
        ImageLoader options = image.imageLoader;
        options.url = url;
        options.placeholderResId = R.drawable.fv;
        if (url.length() > 0) {
            image.imageLoader.transformation = itemSpacing;
        }
        image.load();
        // A new listener is attached on every bind, capturing this bind's position.
        image.setOnClickListener(new PositionClickListener(ImageGridAdapter.this, position));
    }

}
