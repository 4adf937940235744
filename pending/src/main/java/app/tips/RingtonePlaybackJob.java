package app.tips;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.View;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RingtonePlaybackJob extends y10.i_2 implements g20.p_2 {
   public final MatchSuccessFragment owner;
   public final View view;

   public RingtonePlaybackJob(MatchSuccessFragment owner, View view, w10.d_2<? super RingtonePlaybackJob> continuation) {
      super(2, (w10.d_2) continuation);
      this.owner = owner;
      this.view = view;
   }

   @Override
   public final w10.d_2 create(Object value, w10.d_2 completion) {
      // Each call builds a new job that carries the same owner and view.
      return (new RingtonePlaybackJob(this.owner, this.view, completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
         return ((RingtonePlaybackJob)this.create((r20.e0_2)scope, (w10.d_2)completion)).invokeSuspend(t10.n_2.a);
      }

   @Override
   public final Object invokeSuspend(Object result) {
         // This job never suspends. It runs to completion and returns the same value whether
         // playback worked or failed.
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      a0.c_2.i0(result);
      MatchSuccessFragment owner = this.owner;
      View view = this.view;
      try {
         // Each run stores a new player on the owner, replacing the field's previous value.
         owner.mediaPlayer = new MediaPlayer();
         // 2: default notification sound
         Uri ringtoneUri = RingtoneManager.getDefaultUri(2);
         MediaPlayer player = owner.mediaPlayer;
         player.setDataSource(view.getContext(), ringtoneUri);
         AudioAttributes.Builder builder = new AudioAttributes.Builder();
         // 5: notification stream
         builder.setLegacyStreamType(5);
         player.setAudioAttributes(builder.build());
         // Looping is off, so the sound plays once. prepare() is synchronous and finishes before
         // start() is called.
         player.setLooping(false);
         owner.mediaPlayer.prepare();
         owner.mediaPlayer.start();
      } catch (Throwable e) {
         // playback failures are ignored
      }

      return t10.n_2.a;
      }
}
