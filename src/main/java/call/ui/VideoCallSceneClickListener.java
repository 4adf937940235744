/*
 * Click handler that chooses how to start a call from the fragment's current call scene. For
 * VIDEO_CALL_FAKE_MATCH it asks for call permissions through PermissionDialogs, with a rationale
 * built on CallFragmentSetupLambda and a JoinMatchLambda callback. Any other scene, or no call
 * info at all, makes the fragment request permissions itself and then reveal the content.
 */
package call.ui;

import android.view.View;

import app.call.VideoCallViewModel;
import app.call.dialog.PermissionDialogs;
import app.permission2.PermissionExtension;
import app.permission2.PermissionRequest;
import app.ui.binding.CallViewBinding;
import com.live.darling.data.model.call.VideoCallScene;

public final class VideoCallSceneClickListener implements View.OnClickListener {
   public final CallingInFragment fragment;
   public final CallViewBinding binding;

   public VideoCallSceneClickListener(CallingInFragment fragment, CallViewBinding binding) {
      this.fragment = fragment;
      this.binding = binding;
   }

   @Override
   public final void onClick(View view) {
      String reason = CallingInFragment.enterReason;
      CallingInFragment fragment = this.fragment;
      VideoCallViewModel callInfo = fragment.getCallInfo();
      VideoCallScene scene;
      // Without call info the scene is null, which never equals the fake-match constant, so the
      // else branch runs.
      if (callInfo != null) {
         scene = callInfo.getCallScene();
      } else {
         scene = null;
      }

      VideoCallScene fakeMatch = VideoCallScene.VIDEO_CALL_FAKE_MATCH;
      CallViewBinding binding = this.binding;
      // Enum constants are single instances, so identity comparison is enough here.
      if (scene == fakeMatch) {
         PermissionExtension extension = new PermissionExtension(true, new PermissionRequest.Rationale(new CallFragmentSetupLambda(fragment)));
         JoinMatchLambda onGranted = new JoinMatchLambda(fragment, binding);
         // requireActivity throws IllegalStateException if the fragment is detached when the click
         // arrives.
         PermissionDialogs.requestCallPermissions(fragment.requireActivity(), extension, onGranted);
      } else {
         // Permissions are requested before revealContent runs, and both calls go to the same
         // fragment with the binding captured at construction.
         fragment.requestPermissions();
         fragment.revealContent(binding);
      }

   }
}
