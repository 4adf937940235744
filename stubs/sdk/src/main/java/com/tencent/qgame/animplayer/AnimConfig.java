// Stand-in for VAP's com.tencent.qgame.animplayer.AnimConfig (VAP's decoder and renderer are not rebuilt here).
package com.tencent.qgame.animplayer;

public class AnimConfig {
    public int width;
    public int height;
    public int fps;
    public int totalFrames;
}
