// Stand-in for SVGAPlayer's com.opensource.svgaplayer.SVGAImageView (SVGAPlayer's parser and
// renderer are not rebuilt here): an ImageView that draws nothing of the item (set as a video item
// or in an svga.SvgaDrawable); startAnimation ends the play at once and tells the callback it finished.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import xy.p_2;

public class SVGAImageView extends ImageView {
    private boolean clearsAfterDetached;
    private int loops;
    private SVGACallback callback;
    private p_2 videoItem;

    public SVGAImageView(Context context) {
        this(context, null, 0);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean getClearsAfterDetached() {
        return clearsAfterDetached;
    }

    public void setClearsAfterDetached(boolean clearsAfterDetached) {
        this.clearsAfterDetached = clearsAfterDetached;
    }

    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setVideoItem(p_2 videoItem) {
        this.videoItem = videoItem;
    }

    public void startAnimation() {
        p_2 item = getDrawable() instanceof svga.SvgaDrawable ? ((svga.SvgaDrawable) getDrawable()).videoItem : videoItem;
        if (item != null && callback != null) {
            callback.onFinished();
        }
    }

    public void stopAnimation() {
    }

    /** Stops and drops the current item (AnimationView clears before each new decode). */
    public void clear() {
        stopAnimation();
        videoItem = null;
        setImageDrawable(null);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (clearsAfterDetached) {
            videoItem = null;
        }
    }
}
