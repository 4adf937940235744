/*
 * Downloads an animation's effect file inside a coroutine. invoke builds a fresh task for the
 * given scope and runs it at once. invokeSuspend then blocks on the download and either fills in
 * the config's local path or yields null.
 */
package app.live.room;

import app.marquee.AnimationConfig;

import com.dalrarel.basic.ui.util.GlideDownloadUtil;

import java.io.File;
import java.util.concurrent.TimeUnit;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that downloads a special-effect file and returns the config with its local path set,
 * or null.
 */
public final class DownloadEffectTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnimationConfig config;

    public DownloadEffectTask(AnimationConfig animationConfig, Continuation $completion) {
        super(2, $completion);
        this.config = animationConfig;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> $completion) {
        // The scope argument is not stored; the new task shares this task's config object.
        return (Continuation<Unit>) (Continuation) new DownloadEffectTask(this.config, $completion);
    }

    @Override
    public Object invoke(Object value, Object value1) {
        // Starts the body with Unit as the first result, so throwOnFailure in invokeSuspend lets
        // it through.
        return ((DownloadEffectTask) (Continuation) this.create((CoroutineScope) value, (Continuation) value1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object $result) {
        try {
            ResultKt.throwOnFailure($result);
            // Blocks the running thread for up to 5000 ms, and the progress callback ignores its
            // arguments. A timeout or failure raised by get propagates through rethrow.
            File file = (File) GlideDownloadUtil.INSTANCE.downloadFile(this.config.url, GlideDownloadUtil.DownloadType.TYPE_SPECIAL_EFFECT, (target, downloaded) -> Unit.INSTANCE).get(5000L, TimeUnit.MILLISECONDS);
            // A null file, or one that does not exist on disk, makes the task return null instead
            // of the config.
            boolean isDownloadSuc = file != null && file.exists();
            AnimationConfig animationConfig = this.config;
            if (isDownloadSuc) {
                // Mutates the passed config, so the caller's instance gains the local path.
                animationConfig.path = file.getPath();
            } else {
                animationConfig = null;
            }
            return animationConfig;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions of the blocking download without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
