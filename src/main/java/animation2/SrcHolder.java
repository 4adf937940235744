/*
 * Copies the h field of a Src into srcName and keeps a reference to its n bitmap alongside.
 */
package animation2;

import android.graphics.Bitmap;

import com.tencent.qgame.animplayer.mix.Src;

public final class SrcHolder {
      public final Bitmap bitmap;
      public String srcName;

      public SrcHolder(Src src) {
            Src.SrcType srcType = Src.SrcType.UNKNOWN;
            Src.LoadType loadType = Src.LoadType.UNKNOWN;
            this.srcName = "";
            this.srcName = src.h;
            this.bitmap = src.n;
      }
}
