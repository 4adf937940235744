// Stand-in for VAP's com.tencent.qgame.animplayer.inter.OnResourceClickListener (VAP's decoder and renderer are not rebuilt here).
package com.tencent.qgame.animplayer.inter;

import com.tencent.qgame.animplayer.mix.Resource;

public interface OnResourceClickListener {
    void onClick(Resource resource);
}
