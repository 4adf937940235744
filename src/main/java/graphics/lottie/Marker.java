/*
 * Names a frame range by its start frame and its length in frames.
 */
package graphics.lottie;

public final class Marker {
    public final float durationFrames;
    public final String name;
    public final float startFrame;

    public Marker(String name, float startFrame, float durationFrames) {
        this.name = name;
        this.durationFrames = durationFrames;
        this.startFrame = startFrame;
    }
}
