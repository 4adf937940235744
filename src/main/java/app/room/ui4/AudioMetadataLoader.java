/*
 * Coroutine body that takes the scope it is started in and starts a MetadataReader child there. It
 * hands over the audio file and the two Compose states that the reader fills with the title and
 * the cover bitmap. create copies the captured values into a fresh instance and keeps the receiver
 * scope in L$0; invoke chains create and invokeSuspend.
 */
package app.room.ui4;

import android.graphics.Bitmap;

import com.live.darling.data.file.data.AudioInfo;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

// Launches MetadataReader on a background dispatcher from the calling scope.
public final class AudioMetadataLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AudioInfo $audioInfo;
    public final androidx.compose.runtime.MutableState<Bitmap> $coverState;
    public final androidx.compose.runtime.MutableState<String> $titleState;
    /**
     * Holds the first argument given to create; invokeSuspend casts it to CoroutineScope, so
     * passing anything else fails there.
     */
    private Object L$0;

    /**
     * Each start builds a new instance, so one loader can run more than once without the runs
     * sharing L$0.
     */
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        AudioMetadataLoader audioMetadataLoader = new AudioMetadataLoader(this.$audioInfo, this.$titleState, this.$coverState, (kotlin.coroutines.Continuation) continuation);
        audioMetadataLoader.L$0 = obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) audioMetadataLoader;
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((AudioMetadataLoader) (Object) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if the value it resumes with is a failed Result; the Unit passed by invoke goes
        // straight through.
        kotlin.ResultKt.throwOnFailure(obj);
        // Fire-and-forget: the read runs in a child coroutine on kotlinx.coroutines.Dispatchers.getDefault(), so this returns at
        // once without waiting for the title or cover.
        kotlinx.coroutines.BuildersKt.launch((kotlinx.coroutines.CoroutineScope) this.L$0, kotlinx.coroutines.Dispatchers.getDefault(), kotlinx.coroutines.CoroutineStart.DEFAULT, new MetadataReader(this.$audioInfo, this.$titleState, this.$coverState, null));
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Arity 2 matches Function2: the receiver scope plus the continuation.
     */
    public AudioMetadataLoader(AudioInfo audioInfo, androidx.compose.runtime.MutableState<String> mutableState, androidx.compose.runtime.MutableState<Bitmap> mutableState2, kotlin.coroutines.Continuation<? super AudioMetadataLoader> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$audioInfo = audioInfo;
        this.$titleState = mutableState;
        this.$coverState = mutableState2;
    }
}
