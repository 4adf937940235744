package app.room.ui;

import android.animation.Animator;

import com.dalrarel.basic.ui.anim.CustomSvgaView;
import com.live.darling.data.model.revenue.GiftAssets;
import com.live.darling.data.model.revenue.GiftInfo;

import app.anim.preload.Keyed;
import app.security.AuthUtils;


public final class GiftAnimatorListener implements Animator.AnimatorListener {
    public final GiftAnimationView view;

    public GiftAnimatorListener(GiftAnimationView giftAnimationView) {
        this.view = giftAnimationView;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    // After the fly animation, play the gift's SVGA if it has one, else finish
    @Override
    public final void onAnimationEnd(Animator animator) {
        // The image is hidden in both branches, and the SVGA view replaces it only when a fly SVGA
        // URL is present.
        GiftAnimationView giftAnimationView = this.view;
        AuthUtils.setGone(giftAnimationView.image);
        GiftInfo giftInfo = giftAnimationView.gift;
        boolean svgaStarted = false;
        if (giftInfo != null) {
            GiftAssets assets = giftInfo.getAssets();
            if (assets != null && !kotlin.text.StringsKt.isBlank(assets.getFly_svga())) {
                AuthUtils.setVisible(giftAnimationView.svga);
                // The SVGA view's callback (this view) finishes after the play; a failed load finishes
                // at once, as nothing will play.
                giftAnimationView.svga.decodeFromUrl(assets.getFly_svga(), true, new Keyed[0], () -> kotlin.Unit.INSTANCE, () -> { GiftAnimationView.finish(giftAnimationView); return kotlin.Unit.INSTANCE; });
                // Once the SVGA load has been started, finish() is not called here.
                svgaStarted = true;
            }
        }
        if (!svgaStarted) {
            GiftAnimationView.finish(giftAnimationView);
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
