/*
 * View that plays one gift send with a full-size image and a full-size SVGA view, both hidden at
 * first. GiftFlyUpdateListener moves this view and fades the image. GiftAnimatorListener then
 * hides the image and either plays the gift's fly SVGA or ends at once. An SVGA finish reaches
 * onFinished, which ends on the main thread. Ending hides this view and the SVGA view and runs
 * finishCallback, so gift and finishCallback must be set before the animation starts.
 */
package app.room.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.dalrarel.basic.ui.anim.CustomSvgaView;
import com.dalrarel.basic.ui.image.NImageView;
import com.live.darling.data.model.revenue.GiftInfo;

import app.anim.svga.SvgaCallback;
import app.security.AuthUtils;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class GiftAnimationView extends FrameLayout implements SvgaCallback {
    public final NImageView image;
    public final CustomSvgaView svga;
    public GiftInfo gift;
    public kotlin.jvm.functions.Function0<kotlin.Unit> finishCallback;

    public GiftAnimationView(Context context) {
        super(context, null, 0);
        NImageView nImageView = new NImageView(context);
        this.image = nImageView;
        AuthUtils.setGone(nImageView);
        CustomSvgaView customSvgaView = new CustomSvgaView(context);
        customSvgaView.setLoops(1);
        // This view receives the SVGA events through its own SvgaCallback methods.
        customSvgaView.setCallback(this);
        AuthUtils.setGone(customSvgaView);
        this.svga = customSvgaView;
        // -1 is MATCH_PARENT for width and height; the SVGA view is added second, so it draws over
        // the image.
        addView(nImageView, -1, -1);
        addView(customSvgaView, -1, -1);
    }

    /**
     * Shared ending path for GiftAnimatorListener and onFinished. Each call hides both views and,
     * if set, runs finishCallback again.
     */
    public static void finish(GiftAnimationView giftAnimationView) {
        AuthUtils.setGone(giftAnimationView);
        AuthUtils.setGone(giftAnimationView.svga);
        kotlin.jvm.functions.Function0<kotlin.Unit> function0 = giftAnimationView.finishCallback;
        if (function0 != null) {
            function0.invoke();
        }
    }

    /**
     * Start and stop events need no handling; only the finish event ends the gift.
     */
    @Override
    public final void onStart() {
    }

    @Override
    public final void onFinished() {
        // Coroutine body that ends the gift without suspending; create builds a fresh instance for
        // each start.
        final class FinishAnimationCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
            public FinishAnimationCoroutine(kotlin.coroutines.Continuation<? super FinishAnimationCoroutine> continuation) {
                super(2, (kotlin.coroutines.Continuation) continuation);
            }

            @Override
            public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object o, kotlin.coroutines.Continuation<?> continuation) {
                return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new FinishAnimationCoroutine((kotlin.coroutines.Continuation) continuation);
            }

            @Override
            public final Object invoke(Object o, Object o1) {
                return ((FinishAnimationCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) o, (kotlin.coroutines.Continuation) o1)).invokeSuspend(kotlin.Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object o) {
                CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows any failure result handed in before the view is touched.
                kotlin.ResultKt.throwOnFailure(o);
                GiftAnimationView.finish(GiftAnimationView.this);
                return kotlin.Unit.INSTANCE;
            }
        }
        // Finish on the main thread
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.MainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FinishAnimationCoroutine(null));
    }

    @Override
    public final void onStop() {
    }

    public final void setFinishCallback(kotlin.jvm.functions.Function0<kotlin.Unit> function0) {
        this.finishCallback = function0;
    }
}
