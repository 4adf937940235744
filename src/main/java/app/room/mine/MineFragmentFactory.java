/*
 * Builds a MineSubFragment whose arguments Bundle carries the given MineSubType.
 */
package app.room.mine;

import android.os.Bundle;

import com.dalrarel.live.app.ui.room.fragment.MineSubType;

public final class MineFragmentFactory {
    /**
     * Creates MineSubFragment instance
     * */
    public static final MineSubFragment newInstance(MineSubType type){
        MineSubFragment mFragment = new MineSubFragment();
        Bundle bundle = new Bundle();
        // Stored as a Serializable, so whoever reads the arguments must use the same "type" key.
        bundle.putSerializable("type", type);
        mFragment.setArguments(bundle);
        return mFragment;
    }
}
