/*
 * Builds a new RelationSubFragment on each call and stores the given page type in its arguments
 * Bundle under the key follow_page_type; a null pageType is stored as null.
 */
package app.relation;

import android.os.Bundle;

import com.live.darling.design.model.RelationPageType;

public final class FollowFragmentFactory {
    public static final RelationSubFragment newInstance(final RelationPageType pageType) {
        final Bundle bundle = new Bundle();
        bundle.putSerializable("follow_page_type", pageType);
        final RelationSubFragment relationSubFragment = new RelationSubFragment();
        relationSubFragment.setArguments(bundle);
        return relationSubFragment;
    }
}
