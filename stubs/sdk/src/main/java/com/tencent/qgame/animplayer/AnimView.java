// Stand-in for VAP's com.tencent.qgame.animplayer.AnimView (VAP's decoder and renderer are not
// rebuilt here): nothing is drawn; startPlay reports the config ready and then the end of the play
// (a()), or onFailed for a missing file, so the callers' queues move on. Fields and d() (stop)
// under the names the callers use.
package com.tencent.qgame.animplayer;

import android.content.Context;
import android.widget.FrameLayout;

import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.inter.IFetchResource;
import com.tencent.qgame.animplayer.inter.OnResourceClickListener;
import com.tencent.qgame.animplayer.util.ScaleType;

import java.io.File;

public class AnimView extends FrameLayout {
    public final Player a = new Player();
    private IAnimListener animListener;
    private ScaleType scaleType = ScaleType.FIT_CENTER;
    private int loop = 1;
    private boolean mute;

    public AnimView(Context context) {
        super(context);
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public void setLoop(int loop) {
        this.loop = loop;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setFetchResource(IFetchResource fetchResource) {
    }

    public void setAnimListener(IAnimListener listener) {
        this.animListener = listener;
    }

    public void setOnResourceClickListener(OnResourceClickListener listener) {
    }

    public void startPlay(File file) {
        IAnimListener listener = animListener;
        if (listener == null) {
            return;
        }
        if (file == null || !file.exists()) {
            listener.onFailed(10007, "file not exists");
            return;
        }
        listener.onVideoConfigReady(new AnimConfig());
        listener.a();
    }

    /** Stops the play (nothing plays here). */
    public void d() {
    }

    /** The player behind the view: g = mask support, o = its plugins. */
    public static class Player {
        public boolean g;
        public final Plugins o = new Plugins();
    }

    /** a = the mix plugin, f = its text colour fill. */
    public static class Plugins {
        public MixPlugin a = new MixPlugin();
    }

    public static class MixPlugin {
        public boolean f = true;
    }
}
