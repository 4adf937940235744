/*
 * Shows a media3 PlayerView in a fullscreen dialog whose secure flag the caller chooses. The
 * PlayerView is built once and configured by the caller. Inside the dialog, effects run setup,
 * bind the controller and run a playback loop, and the player surface is drawn on a black
 * background. Dismissing the dialog, the controller callback reporting false, and the fullscreen
 * click all call onResume.
 */
package app.player2

import android.annotation.SuppressLint
import android.widget.ImageButton
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.media3.ui.PlayerView
import app.control.PlayerController
import app.control.bind
import app.media.PlayerState
import com.live.darling.R
import io.sanghun.compose.video.RepeatMode

@Composable
@SuppressLint("UnsafeOptInUsageError")
fun VideoPlayerView(
  state: PlayerState,
  view: PlayerView,
  modifier: (PlayerView) -> Unit,
  controller: PlayerController,
  repeatMode: RepeatMode,
  controlsEnabled: Boolean,
  onResume: () -> Unit,
  secureFlagPolicy: SecureFlagPolicy
) {
  val context = LocalContext.current
  // Remembered without keys, so the same view and the caller's configuration persist across
  // recompositions.
  val playerView = remember {
    PlayerView(context, null).also {
      modifier(it)
    }
  }
  Dialog(
    onDismissRequest = onResume,
    properties = DialogProperties(securePolicy = secureFlagPolicy)
  ) {
    // Read inside the dialog content, this is the dialog's own view, which receives the
    // keepScreenOn toggles from playerSetup's callback.
    val keepScreenOnView = LocalView.current
    LaunchedEffect(Unit) {
      playerSetup(
        state,
        view,
        playerView,
        context
      ) { keepScreenOnView.keepScreenOn = it }
    }
    // Binding is redone whenever the controller instance changes.
    LaunchedEffect(controller) {
      controller.bind(playerView) {
        if (!it) onResume()
      }
      playerView.findViewById<ImageButton>(R.id.qo).performClick()
    }
    // The loop also restarts when repeatMode changes, even though playerLoop is given only the
    // view and the controller.
    LaunchedEffect(controller, repeatMode) {
      playerLoop(playerView, controller)
    }
    Box(
      modifier = Modifier.fillMaxSize().background(Color.Black)
    ) {
      PlayerSurface(
        modifier = Modifier
          .align(Alignment.Center)
          .fillMaxSize(),
        playerView,
        state,
        resize = true,
        controlsEnabled = !controlsEnabled,
        playerControlsVisible = controlsEnabled,
        onFullscreenClick = { onResume() },
        enablePip = false
      )
    }
  }
}
