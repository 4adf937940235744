/*
 * A ConstraintLayout that inflates its bubble layout, binds six child views and styles them from a
 * Bubble.Asset. setProps loads the background through Glide as a nine-patch, arriving later on a
 * target, and binds the four corner images through bindAssetImage. setContent and setContentColor
 * change only the text view.
 */
package app.preload;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dalrarel.basic.ui.image.NImageView;
import com.live.darling.R;
import com.live.darling.data.model.privilege2.AssetInfo;
import com.live.darling.data.model.privilege2.Bubble;

import app.binding2.BubbleBinding;
import app.security.AuthUtils;
import app.ui.drawable.ImageBindingAdapter;
import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BubbleView extends ConstraintLayout {
    public final BubbleBinding binding;

    public BubbleView(Context context) {
        super(context);
        // Inflated against this view so it gets matching layout params, but not attached, then
        // added explicitly as the only child.
        View root = LayoutInflater.from(context).inflate(R.layout.f3, this, false);
        this.addView(root);
        // missingId is set before each lookup, so when a lookup returns null it holds the id of
        // that first missing view for the exception message.
        int missingId = R.id.ys;
        ImageView backgroundView = (ImageView) ViewBindings.findChildViewById(root, R.id.ys);
        if (backgroundView != null) {
            missingId = R.id.l3;
            NImageView bottomLeftView = (NImageView) ViewBindings.findChildViewById(root, R.id.l3);
            if (bottomLeftView != null) {
                missingId = R.id.ec;
                NImageView topLeftView = (NImageView) ViewBindings.findChildViewById(root, R.id.ec);
                if (topLeftView != null) {
                    missingId = R.id.zh;
                    NImageView bottomRightView = (NImageView) ViewBindings.findChildViewById(root, R.id.zh);
                    if (bottomRightView != null) {
                        missingId = R.id.qp;
                        NImageView topRightView = (NImageView) ViewBindings.findChildViewById(root, R.id.qp);
                        if (topRightView != null) {
                            missingId = R.id.qll;
                            TextView contentView = (TextView) ViewBindings.findChildViewById(root, R.id.qll);
                            if (contentView != null) {
                                // Reached only when all six views exist; any null lookup falls
                                // through to the exception below.
                                this.binding = new BubbleBinding((ConstraintLayout) root, backgroundView, bottomLeftView, topLeftView, bottomRightView, topRightView, contentView);
                                return;
                            }
                        }
                    }
                }
            }
        }

        String resourceName = root.getResources().getResourceName(missingId);
        // A missing view throws NullPointerException naming the resource, so construction fails
        // instead of leaving the final binding unset.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Does nothing when info or its url is null, leaving the view's visibility and image as they
     * were; otherwise it shows the view and loads the url with every other bindImage option null
     * or 0.
     */
    public static void bindAssetImage(NImageView view, AssetInfo info) {
        if (info != null) {
            String url = info.getUrl();
            if (url != null) {
                AuthUtils.setVisible(view);
                ImageBindingAdapter.bindImage(view, url, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, 0, null, null, null);
            }
        }

    }

    public final void setContent(String content) {
        this.binding.content.setText(content);
    }

    public final void setContentColor(int color) {
        this.binding.content.setTextColor(color);
    }

    /**
     * The asset must not be null, since getBg is called on it directly.
     */
    public final void setProps(Bubble.Asset asset) {
        AssetInfo backgroundInfo = asset.getBg();
        if (backgroundInfo != null) {
            String url = backgroundInfo.getUrl();
            if (url != null) {
                // onLoadCleared does nothing, so the last background stays when the request is
                // cleared.
                CustomTarget<Object> target = new CustomTarget<Object>() {
                    @Override
                    public void onLoadCleared(Drawable errorDrawable) {

                    }

                    @Override
                    public void onResourceReady(Object object, Transition transition) {
                        // The cast holds because the request below is typed as NinePatchDrawable.
                        NinePatchDrawable drawable = (NinePatchDrawable) object;
                        binding.background.setBackground(drawable);
                    }
                };

                // Skips Glide's memory cache, so each call loads the image again rather than
                // reusing a copy held in memory.
                RequestBuilder request = Glide.with(this.getContext())
                    .as(NinePatchDrawable.class)
                    .skipMemoryCache(true)
                    .load(url);
                request.into(target);
            }
        }

        BubbleBinding currentBinding = this.binding;
        // Each corner is rebound on every call, but a corner whose info is null keeps its previous
        // image instead of being hidden.
        BubbleView.bindAssetImage(currentBinding.topLeft, asset.getTopLeft());
        BubbleView.bindAssetImage(currentBinding.topRight, asset.getTopRight());
        BubbleView.bindAssetImage(currentBinding.bottomLeft, asset.getBottomLeft());
        BubbleView.bindAssetImage(currentBinding.bottomRight, asset.getBottomRight());
    }
}
