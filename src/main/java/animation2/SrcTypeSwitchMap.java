/*
 * Maps each Src.SrcType ordinal to a small case number: IMG to 1, TXT to 2, and every other type
 * to the array's default 0.
 */
package animation2;

import com.tencent.qgame.animplayer.mix.Src;

public final class SrcTypeSwitchMap {
      public static final int[] $SwitchMap$com$tencent$qgame$animplayer$mix$Src$SrcType = new int[Src.SrcType.values().length];

      static {
            $SwitchMap$com$tencent$qgame$animplayer$mix$Src$SrcType[Src.SrcType.IMG.ordinal()] = 1;
            $SwitchMap$com$tencent$qgame$animplayer$mix$Src$SrcType[Src.SrcType.TXT.ordinal()] = 2;
      }
}
