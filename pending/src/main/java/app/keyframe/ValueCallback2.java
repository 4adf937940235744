/*
 * Supplies a value for an animated property. The seven-argument getValue packs the frame data into
 * one reused FrameInfo and hands it to the one-argument getValue, which by default ignores it and
 * returns the stored value.
 */
package app.keyframe;

import com.airbnb.lottie.l0_2;

public class ValueCallback2<T> {
    public T value;
    public final FrameInfo<T> frameInfo = new FrameInfo<>();

    public ValueCallback2() {
        this.value = null;
    }

    public T getValue(FrameInfo<T> frameInfo) {
        return this.value;
    }

    /**
     * The same FrameInfo is overwritten on every call, so an override must read it before the next
     * call rather than keep a reference to it.
     */
    public final T getValue(float startFrame, float endFrame, T startValue, T endValue, float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
        FrameInfo<T> frameInfo = this.frameInfo;
        frameInfo.startFrame = startFrame;
        frameInfo.endFrame = endFrame;
        frameInfo.startValue = startValue;
        frameInfo.endValue = endValue;
        frameInfo.linearKeyframeProgress = linearKeyframeProgress;
        frameInfo.interpolatedKeyframeProgress = interpolatedKeyframeProgress;
        frameInfo.overallProgress = overallProgress;
        return this.getValue(frameInfo);
    }

    public ValueCallback2(l0_2 value) {
        this.value = (T) value;
    }
}
