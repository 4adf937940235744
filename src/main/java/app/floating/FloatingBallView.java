/*
 * Draggable floating ball view. The constructor inflates its layout, checks that three required
 * children exist, keeps a binding to them, and opens the call on a click anywhere on the root.
 * Each time the view is attached to a window, it starts two SVGA animations loaded from assets.
 */
package app.floating;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalrarel.basic.ui.anim.CustomSvgaView;
import com.live.darling.R;

import app.anim.preload.Keyed;
import app.floating3.DraggableFrameLayout;
import app.ui.binding.FloatingBallBinding;
import androidx.viewbinding.ViewBindings;

public final class FloatingBallView extends DraggableFrameLayout {

    public final FloatingBallBinding binding;

    public FloatingBallView(Context context) {
        super(context, null, 0);
        // With attachToRoot false, inflate returns the layout's own root, which is later cast to
        // ConstraintLayout and is added by hand here.
        View inflate = LayoutInflater.from(context).inflate(R.layout.z1, this, false);
        addView(inflate);

        // i always holds the id being looked up, so the exception below names the first missing
        // child.
        int i = R.id.pv;
        CustomSvgaView customSvgaView = (CustomSvgaView) ViewBindings.findChildViewById(inflate, i);
        if (customSvgaView != null) {
            i = R.id.ep;
            CustomSvgaView customSvgaView2 = (CustomSvgaView) ViewBindings.findChildViewById(inflate, i);
            if (customSvgaView2 != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                i = R.id.k66;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                if (textView != null) {
                    FloatingBallBinding floatingBallBinding = new FloatingBallBinding(constraintLayout, customSvgaView, customSvgaView2, constraintLayout);
                    this.binding = floatingBallBinding;
                    constraintLayout.setOnClickListener(new FloatingBallClickListener());
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Decoding is requested on every attach, not once in the constructor, and both callbacks
        // only return Unit.
        this.binding.videoView.decodeFromAssets("float_matching_video.svga", true, new Keyed[0], () -> kotlin.Unit.INSTANCE, () -> kotlin.Unit.INSTANCE);
        this.binding.dotView.decodeFromAssets("float_matching_dot.svga", true, new Keyed[0], () -> kotlin.Unit.INSTANCE, () -> kotlin.Unit.INSTANCE);
    }
}
