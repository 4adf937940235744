/*
 * Coroutine body that plays the device's default notification sound once, using the given view's
 * context, and stores the player on the owning fragment. It never suspends: invoke creates a fresh
 * copy bound to the completion and runs invokeSuspend straight through, which returns Unit whether
 * or not playback started.
 */
package app.tips;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.View;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RingtonePlaybackJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final MatchSuccessFragment owner;
   public final View view;

   public RingtonePlaybackJob(MatchSuccessFragment owner, View view, kotlin.coroutines.Continuation<? super RingtonePlaybackJob> continuation) {
      // Arity 2 matches the Function2 that the coroutine machinery invokes with a scope and a
      // continuation.
      super(2, (kotlin.coroutines.Continuation) continuation);
      this.owner = owner;
      this.view = view;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      return (new RingtonePlaybackJob(this.owner, this.view, completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
         return ((RingtonePlaybackJob)this.create((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)completion)).invokeSuspend(kotlin.Unit.INSTANCE);
      }

   @Override
   public final Object invokeSuspend(Object result) {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the job resumed with a failure, before any player is created.
      kotlin.ResultKt.throwOnFailure(result);
      MatchSuccessFragment owner = this.owner;
      View view = this.view;
      try {
         // The new player is stored on the owner before setup, so owner.mediaPlayer refers to it
         // even if a later step throws.
         owner.mediaPlayer = new MediaPlayer();
         // 2: default notification sound
         Uri ringtoneUri = RingtoneManager.getDefaultUri(2);
         MediaPlayer player = owner.mediaPlayer;
         player.setDataSource(view.getContext(), ringtoneUri);
         AudioAttributes.Builder builder = new AudioAttributes.Builder();
         // 5: notification stream
         builder.setLegacyStreamType(5);
         // Audio attributes and looping are set before prepare, because MediaPlayer accepts audio
         // attributes only before it is prepared.
         player.setAudioAttributes(builder.build());
         player.setLooping(false);
         // This is the synchronous prepare, so the calling thread blocks until the player is
         // ready; start then begins playback.
         owner.mediaPlayer.prepare();
         owner.mediaPlayer.start();
      } catch (Throwable e) {
         // playback failures are ignored
      }

      return kotlin.Unit.INSTANCE;
      }
}
