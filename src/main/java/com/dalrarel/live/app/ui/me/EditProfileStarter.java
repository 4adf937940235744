/*
 * Starts the edit-profile screen, or the supplied Intent when it is not null, with no extras
 * added. Any Exception from startActivity is logged, passed to the callback when one is given, and
 * then swallowed.
 */
package com.dalrarel.live.app.ui.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class EditProfileStarter {
   public static final void startEditProfile(Context context, Intent intent, kotlin.jvm.functions.Function1 callback) {

      Intent intent2 = (intent != null) ? intent : new Intent(context, EditProfileActivity.class);
      // Android requires FLAG_ACTIVITY_NEW_TASK outside an Activity context.
      if (!(context instanceof Activity)) {
         intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      }

      try {
         context.startActivity(intent2);
      } catch (Exception e) {
        Log.e("EditProfileActivityExt", "start error: " + e.getMessage());
        e.printStackTrace();
         if (callback != null) {
           callback.invoke(e);
         }
      }

   }

}
