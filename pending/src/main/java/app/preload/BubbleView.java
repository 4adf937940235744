package app.preload;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.j_2;
import com.dalrarel.basic.ui.image.NImageView;
import com.live.darling.R;
import com.live.darling.data.model.privilege2.AssetInfo;
import com.live.darling.data.model.privilege2.Bubble;

import app.binding2.CoinBarFragment;
import app.security.AuthUtils;
import app.ui.drawable.ImageBindingAdapter;
import db.ImageTarget;
import loading.LoadDefaults;
import transition.ResourceTransition;
import views.ViewFinder;

public final class BubbleView extends ConstraintLayout {
    public final CoinBarFragment binding;

    public BubbleView(Context context) {
        super(context);
        // Inflated without attaching, then added explicitly as the sole child.
        View root = LayoutInflater.from(context).inflate(R.layout.f3, this, false);
        this.addView(root);
        // Holds the ID being looked up, so the exception names the first missing view.
        int missingId = R.id.ys;
        ImageView backgroundView = (ImageView) ViewFinder.findChildView(R.id.ys, root);
        if (backgroundView != null) {
            missingId = R.id.l3;
            NImageView bottomLeftView = (NImageView) ViewFinder.findChildView(R.id.l3, root);
            if (bottomLeftView != null) {
                missingId = R.id.ec;
                NImageView topLeftView = (NImageView) ViewFinder.findChildView(R.id.ec, root);
                if (topLeftView != null) {
                    missingId = R.id.zh;
                    NImageView bottomRightView = (NImageView) ViewFinder.findChildView(R.id.zh, root);
                    if (bottomRightView != null) {
                        missingId = R.id.qp;
                        NImageView topRightView = (NImageView) ViewFinder.findChildView(R.id.qp, root);
                        if (topRightView != null) {
                            missingId = R.id.qll;
                            TextView contentView = (TextView) ViewFinder.findChildView(R.id.qll, root);
                            if (contentView != null) {
                                // Reached only when all six views exist. Every other path falls
                                // through to the throw.
                                this.binding = new CoinBarFragment((ConstraintLayout) root, backgroundView, bottomLeftView, topLeftView, bottomRightView, topRightView, contentView);
                                return;
                            }
                        }
                    }
                }
            }
        }

        String resourceName = root.getResources().getResourceName(missingId);
        // Fails construction outright rather than leaving binding unset.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Does nothing when info or its URL is null. The view then keeps its current visibility and
     * image.
     */
    public static void bindAssetImage(NImageView view, AssetInfo info) {
        if (info != null) {
            String url = info.getUrl();
            if (url != null) {
                // Visibility is set before the load starts, so the view shows even if loading
                // fails.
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

    public final void setProps(Bubble.Asset asset) {
        // A null background or null URL skips loading and leaves the old background.
        AssetInfo backgroundInfo = asset.getBg();
        if (backgroundInfo != null) {
            String url = backgroundInfo.getUrl();
            if (url != null) {
                ImageTarget target = new ImageTarget() {
                    @Override
                    public void onError(Drawable errorDrawable) {

                    }

                    @Override
                    public void onResourceReady(Object object, ResourceTransition transition) {
                        // The request asks for NinePatchDrawable, which this cast relies on.
                        NinePatchDrawable drawable = (NinePatchDrawable) object;
                        binding.background.setBackground(drawable);
                    }
                };

                j_2 request = com.bumptech.glide.c_2.e(this.getContext())
                    .b(NinePatchDrawable.class)
                    .y(true)
                    .Q(url);
                request.L(target, null, request, LoadDefaults.DEFAULT);
            }
        }

        // The corners are bound independently. A missing corner keeps its earlier image.
        CoinBarFragment currentBinding = this.binding;
        BubbleView.bindAssetImage(currentBinding.topLeft, asset.getTopLeft());
        BubbleView.bindAssetImage(currentBinding.topRight, asset.getTopRight());
        BubbleView.bindAssetImage(currentBinding.bottomLeft, asset.getBottomLeft());
        BubbleView.bindAssetImage(currentBinding.bottomRight, asset.getBottomRight());
    }
}
