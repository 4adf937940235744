// Stand-in for VAP's com.tencent.qgame.animplayer.mix.Resource (VAP's decoder and renderer are not
// rebuilt here): a resource the player asks the app for (a = its tag).
package com.tencent.qgame.animplayer.mix;

import android.graphics.Bitmap;

public class Resource {
    public String a = "";
    public Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }
}
