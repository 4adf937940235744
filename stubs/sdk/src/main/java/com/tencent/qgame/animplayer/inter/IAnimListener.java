// Stand-in for VAP's com.tencent.qgame.animplayer.inter.IAnimListener (VAP's decoder and renderer
// are not rebuilt here), under the member names the callers override (a = the play ended, d and
// h = the other lifecycle events).
package com.tencent.qgame.animplayer.inter;

import com.tencent.qgame.animplayer.AnimConfig;

public interface IAnimListener {
    boolean onVideoConfigReady(AnimConfig config);

    void a();

    void d();

    void h();

    void onVideoRender(int frameIndex, AnimConfig config);

    void onFailed(int errorType, String errorMsg);
}
