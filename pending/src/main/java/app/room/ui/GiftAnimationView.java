package app.room.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.dalrarel.basic.ui.anim.CustomSvgaView;
import com.dalrarel.basic.ui.image.NImageView;
import com.live.darling.data.model.revenue.GiftInfo;

import app.anim.svga.SvgaCallback;
import app.security.AuthUtils;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Shows a gift image while it flies, then optionally its SVGA. finish() hides everything and
 * notifies finishCallback.
 */
public final class GiftAnimationView extends FrameLayout implements SvgaCallback {
    public final NImageView image;
    public final CustomSvgaView svga;
    public GiftInfo gift;
    public g20.a_2<t10.n_2> finishCallback;

    public GiftAnimationView(Context context) {
        super(context, null, 0);
        // Both children start gone and are shown only by the animation listeners.
        NImageView nImageView = new NImageView(context, null, 6);
        this.image = nImageView;
        AuthUtils.setGone(nImageView);
        CustomSvgaView customSvgaView = new CustomSvgaView(context, null, 6, 0);
        // One loop, so the SVGA stops after a single pass.
        customSvgaView.setLoops(1);
        customSvgaView.setCallback(this);
        AuthUtils.setGone(customSvgaView);
        this.svga = customSvgaView;
        // -1 is MATCH_PARENT. The SVGA view is added last, so it draws above the image.
        addView(nImageView, -1, -1);
        addView(customSvgaView, -1, -1);
    }

    /**
     * Static so listeners can end the sequence too. The callback runs after both views are hidden
     * and is skipped when null.
     */
    public static void finish(GiftAnimationView giftAnimationView) {
        AuthUtils.setGone(giftAnimationView);
        AuthUtils.setGone(giftAnimationView.svga);
        g20.a_2<t10.n_2> function0 = giftAnimationView.finishCallback;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onFinished() {
        final class FinishAnimationCoroutine extends y10.i_2 implements g20.p_2 {
            public FinishAnimationCoroutine(w10.d_2<? super FinishAnimationCoroutine> continuation) {
                super(2, (w10.d_2) continuation);
            }

            @Override
            public final w10.d_2<t10.n_2> create(Object o, w10.d_2<?> continuation) {
                return (w10.d_2<t10.n_2>) (w10.d_2) new FinishAnimationCoroutine((w10.d_2) continuation);
            }

            @Override
            public final Object invoke(Object o, Object o1) {
                return ((FinishAnimationCoroutine) (Object) create((r20.e0_2) o, (w10.d_2) o1)).invokeSuspend(t10.n_2.a);
            }

            @Override
            public final Object invokeSuspend(Object o) {
                CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                a0.c_2.i0(o);
                GiftAnimationView.finish(GiftAnimationView.this);
                return t10.n_2.a;
            }
        }
        // Finish on the main thread
        r20.f_2.c(r20.f0_2.b(), null, null, new FinishAnimationCoroutine(null), 3);
    }

    @Override
    public final void onStop() {
    }

    public final void setFinishCallback(g20.a_2<t10.n_2> function0) {
        this.finishCallback = function0;
    }
}
