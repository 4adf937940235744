/*
 * Drives GIF playback by loading one decoded frame at a time through a Glide bitmap request and
 * announcing each frame to the registered listeners. loadNextFrame advances the decoder and starts
 * a request into a FrameTarget, which posts itself back at the frame's due time. onFrameReady then
 * makes it the current frame, asks for the previous frame to be cleared, and requests the next
 * one. The isRunning, isLoadingFrame and isCleared flags and the pendingFrame slot coordinate this
 * loop, and it all runs through a handler bound to the main looper.
 */
package app.gif;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import gb.l_2;

import i0.r0_2;

import java.util.ArrayList;

public final class GifFrameLoader {
    public final com.bumptech.glide.gifdecoder.GifDecoder gifDecoder;
    public final Handler handler;
    public final com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool;
    public boolean isRunning;
    public boolean isLoadingFrame;
    public boolean isCleared;
    public RequestBuilder<Bitmap> requestBuilder;
    public FrameTarget currentFrame;
    public FrameTarget nextFrameTarget;
    public com.bumptech.glide.load.Transformation<Bitmap> transformation;
    public Bitmap pendingFirstFrame;
    public FrameTarget pendingFrame;
    public int bitmapSize;

    public final RequestManager requestManager;
    public final ArrayList frameListeners;
    public int frameWidth;
    public int frameHeight;

    /**
     * The request builder is configured once with a disk cache strategy, the E and y(true) options
     * and a size of targetWidth by targetHeight. setTransformation then adds the transformation
     * and records the first frame.
     */
    public GifFrameLoader(Glide glide,
                          ka.e_2 gifDecoder,
                          int targetWidth,
                          int targetHeight,
                          ta.e_2 transformation,
                          Bitmap firstFrame) {
        com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool = glide.a;
        RequestManager requestManager =
                Glide.e(glide.c.getBaseContext());
        RequestBuilder<Bitmap> requestBuilder =
                Glide.e(glide.c.getBaseContext()).c();
        RequestBuilder<Bitmap> requestBuilder2 =
                requestBuilder.a(
                        ((RequestOptions)
                                ((RequestOptions) new RequestOptions()
                                        .e(DiskCacheStrategy.b)
                                        .E())
                                        .y(true))
                                .q(targetWidth, targetHeight));
        this.frameListeners = new ArrayList<>();
        this.requestManager = requestManager;
        // Binding the handler to the main looper makes frame delivery and clearing run on the main
        // thread, whichever thread Glide finishes on.
        Handler handler = new Handler(Looper.getMainLooper(), new FrameHandlerCallback());
        this.bitmapPool = bitmapPool;
        this.handler = handler;
        this.requestBuilder = requestBuilder2;
        this.gifDecoder = gifDecoder;
        this.setTransformation(transformation, firstFrame);
    }

    public final void loadNextFrame() {
        // Nothing happens while playback is stopped or while a frame request is still outstanding,
        // so at most one frame load is in flight.
        if(isRunning && !isLoadingFrame) {
            FrameTarget pending = this.pendingFrame;
            // A frame that arrived while playback was stopped is delivered before any new frame is
            // decoded.
            if(pending != null) {
                this.pendingFrame = null;
                this.onFrameReady(pending);
            } else {
                isLoadingFrame = true;
                com.bumptech.glide.gifdecoder.GifDecoder gifDecoder = this.gifDecoder;
                // The delay is read before b() advances the decoder, so it belongs to the frame
                // held before this step.
                int delay = gifDecoder.e();
                // For example, an uptime of 1000 ms and a delay of 100 ms schedule delivery at
                // 1100 ms.
                long targetTime = SystemClock.uptimeMillis() + (long) delay;
                gifDecoder.b();
                this.nextFrameTarget = new FrameTarget(this.handler, gifDecoder.f(), targetTime);
                RequestBuilder<Bitmap> requestBuilder = this.requestBuilder;
                // Each frame request gets options built from a fresh Math.random() value, and the
                // decoder itself is the model that is loaded.
                fb.d_2 signature =
                        new fb.d_2(
                                Math.random());
                requestBuilder = requestBuilder.a(
                                (RequestOptions)
                                        new RequestOptions().x(signature))
                        .P(gifDecoder);
                requestBuilder.L(this.nextFrameTarget, null, requestBuilder, gb.e_2.a);
            }
        }

    }

    public final void onFrameReady(FrameTarget frame) {
        // The loading flag is cleared first so that the loadNextFrame call at the end can start
        // another request.
        this.isLoadingFrame = false;

        Handler handler;
        // Once the loader is cleared, frames are not shown, and message 2 asks the request manager
        // to clear the target.
        if (this.isCleared) {
            handler = this.handler;
            Message message = handler.obtainMessage(2, frame);
            message.sendToTarget();
        } else if (!this.isRunning) {
            // The parked frame is delivered by the next loadNextFrame call after playback resumes.
            this.pendingFrame = frame;
        } else {
            // A null bitmap, left by a failed load, is not shown, but the loop still goes on to
            // the next frame.
            if (frame.bitmap != null) {
                // The first frame supplied through setTransformation goes back to the bitmap pool
                // as soon as a real frame replaces it.
                if (pendingFirstFrame != null) {
                    this.bitmapPool.d(this.pendingFirstFrame);
                    this.pendingFirstFrame = null;
                }

                FrameTarget lastFrame = this.currentFrame;
                this.currentFrame = frame;
                ArrayList frameListeners = this.frameListeners;
                int i = frameListeners.size();
                // Listeners are called from the last index down to the first.
                while ((--i) >= 0) {
                    OnFrameAvailableListener listener
                            = (OnFrameAvailableListener)this.frameListeners.get(i);
                    listener.onFrameAvailable();
                }

                // The old frame is released only after the listeners have switched to the new one,
                // and the release goes through the handler instead of happening directly.
                if (lastFrame != null) {
                    handler = this.handler;
                    Message message = handler.obtainMessage(2, lastFrame);
                    message.sendToTarget();
                }
            }

            this.loadNextFrame();
        }

    }

    /**
     * Both arguments pass through r0_2.g before they are stored. The transformation is added to
     * requestBuilder, so every later frame request uses it. The first frame's width and height,
     * and bitmapSize as computed by l_2.c, are recorded.
     */
    public final void setTransformation(com.bumptech.glide.load.Transformation<Bitmap> transformation, Bitmap bitmap) {
        r0_2.g(transformation);
        this.transformation = transformation;
        r0_2.g(bitmap);
        this.pendingFirstFrame = bitmap;
        this.requestBuilder = this.requestBuilder.a(new RequestOptions().D(transformation, true));
        this.bitmapSize = l_2.c(bitmap);
        this.frameWidth = bitmap.getWidth();
        this.frameHeight = bitmap.getHeight();
    }

    // Message 1 delivers a loaded frame, message 2 asks to clear a frame target.
    public final class FrameHandlerCallback implements Handler.Callback {
        @Override
        public final boolean handleMessage(Message msg) {
            // The returned value tells the Handler whether the message was consumed. It is true
            // only for message 1; message 2 clears the target but still returns false.
            int what = msg.what;
            GifFrameLoader loader = GifFrameLoader.this;
            if (what == 1) {
                loader.onFrameReady((FrameTarget) msg.obj);
                return true;
            }
            if (what == 2) {
                FrameTarget frame = (FrameTarget) msg.obj;
                loader.requestManager.i(frame);
            }
            return false;
        }
    }

    /**
     * Holds one frame's bitmap together with its decoder index and due time. When Glide delivers
     * the resource, it posts message 1 at targetTime, so onFrameReady runs no earlier than the
     * frame is due.
     */
    public static final class FrameTarget extends com.bumptech.glide.request.target.CustomTarget {
        public Bitmap bitmap;
        public final Handler handler;
        public final int index;
        public final long targetTime;

        public FrameTarget(Handler handler, int index, long targetTime) {
            this.handler = handler;
            this.index = index;
            this.targetTime = targetTime;
        }

        @Override
        public final void f(Drawable errorDrawable) {
            // After a failed load the bitmap is null, and onFrameReady uses that to skip display.
            this.bitmap = null;
        }

        @Override
        public final void l(Object resource, com.bumptech.glide.request.transition.Transition transition) {
            this.bitmap = (Bitmap)resource;
            Handler handler = this.handler;
            Message message = handler.obtainMessage(1, this);
            handler.sendMessageAtTime(message, this.targetTime);
        }
    }


    /**
     * Called once for each frame that becomes the current frame.
     */
    public interface OnFrameAvailableListener {
        void onFrameAvailable();
    }
}
