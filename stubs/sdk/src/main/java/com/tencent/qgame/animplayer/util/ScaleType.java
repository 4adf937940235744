// Stand-in for VAP's com.tencent.qgame.animplayer.util.ScaleType (VAP's decoder and renderer are not rebuilt here).
package com.tencent.qgame.animplayer.util;

public enum ScaleType {
    FIT_XY, FIT_CENTER, CENTER_CROP
}
