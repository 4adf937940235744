package app.room.ui4;

import android.graphics.Bitmap;

import com.live.darling.data.file.data.AudioInfo;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

// Launches MetadataReader on a background dispatcher from the calling scope.
public final class AudioMetadataLoader extends y10.i_2 implements g20.p_2 {
    public final AudioInfo $audioInfo;
    public final x0.q1_2<Bitmap> $coverState;
    public final x0.q1_2<String> $titleState;
    private Object L$0;

    /**
     * Copies the captured states into a new instance and stores the scope argument in L$0, which
     * invokeSuspend needs to launch from.
     */
    public final w10.d_2<t10.n_2> create(Object obj, w10.d_2<?> continuation) {
        AudioMetadataLoader audioMetadataLoader = new AudioMetadataLoader(this.$audioInfo, this.$titleState, this.$coverState, (w10.d_2) continuation);
        audioMetadataLoader.L$0 = obj;
        return (w10.d_2<t10.n_2>) (w10.d_2) audioMetadataLoader;
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((AudioMetadataLoader) (Object) create(obj, (w10.d_2) obj2)).invokeSuspend(t10.n_2.a);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        a0.c_2.i0(obj);
        // Fire-and-forget: the read runs in a child coroutine on r20.t0_2.c, so this returns at
        // once without waiting for the title or cover.
        r20.f_2.c((r20.e0_2) this.L$0, r20.t0_2.c, null, new MetadataReader(this.$audioInfo, this.$titleState, this.$coverState, null), 2);
        return t10.n_2.a;
    }

    public AudioMetadataLoader(AudioInfo audioInfo, x0.q1_2<String> mutableState, x0.q1_2<Bitmap> mutableState2, w10.d_2<? super AudioMetadataLoader> continuation) {
        super(2, (w10.d_2) continuation);
        this.$audioInfo = audioInfo;
        this.$titleState = mutableState;
        this.$coverState = mutableState2;
    }
}
