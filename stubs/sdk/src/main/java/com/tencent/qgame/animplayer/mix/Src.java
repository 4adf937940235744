// Stand-in for VAP's com.tencent.qgame.animplayer.mix.Src (VAP's decoder and renderer are not
// rebuilt here): a mixed-in source, its fields under the names the callers use (h = name,
// n = bitmap).
package com.tencent.qgame.animplayer.mix;

import android.graphics.Bitmap;

public class Src {
    public String h = "";
    public Bitmap n;

    public enum SrcType {
        UNKNOWN, IMG, TXT
    }

    public enum LoadType {
        UNKNOWN, NET, LOCAL
    }
}
