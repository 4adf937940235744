/*
 * Opens the user profile screen for the card's user and reports a "profile" click for the card.
 * The route carries the "profile_card" referer and the user's uid, and it is started immediately.
 */
package app.room.ui4;

import android.content.Context;
import android.view.View;

import com.live.darling.data.model.room.RoomUserInfo;

import app.lifecycle.ActivityTracker;
import app.route.RouteRequest;
import app.locator.Services;
import app.route.RouteProvider;

public final class UserProfileClickListener implements View.OnClickListener {
    public final RoomUserCardFragment fragment;
    public final RoomUserInfo user;

    @Override
    public final void onClick(View view) {
        RoomUserCardFragment this$0 = this.fragment;
        int i = RoomUserCardFragment.ZERO;
        // The route uses getUid from the user object, while the report below logs the card's
        // viewedUserId.
        long uid = this.user.getBaseUser().getUid();
        RouteProvider binding = Services.getBinding();
        ActivityTracker.INSTANCE.getClass();
        // A null tracked activity is replaced by the field on the next line before the route is
        // built.
        Context context = ActivityTracker.currentActivity;
        if (context == null) {
            context = androidx.compose.material3.o0_2.i;
        }
        RouteRequest route = binding.activityRequest(context, "user_profile");
        route.putString("referer", "profile_card");
        route.putLong(uid, "uid");
        route.start();
        androidx.compose.material3.o0_2.reportUserCardClick(String.valueOf(this$0.viewedUserId), "profile");
    }

    public UserProfileClickListener(RoomUserInfo roomUserInfo, RoomUserCardFragment roomUserCardFragment) {
        this.user = roomUserInfo;
        this.fragment = roomUserCardFragment;
    }
}
