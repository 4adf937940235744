/*
 * Holds a mutable uid, volume, vad and pitch sample, with equals, hashCode and toString covering
 * all four fields. Note that toString labels it AudioVolInfo.
 */
package media.stats;

public final class AudioVolumeInfo {
    public long uid = 0L;
    public int volume = 0;
    public int vad = 0;
    public double voicePitch = 0.0;

    /**
     * Every field keeps its zero default.
     */
    public AudioVolumeInfo() {
        this(0);
    }

    @Override
    public final String toString() {
        return "AudioVolInfo(uid=" + this.uid + ", volume=" + this.volume + ", vad=" + this.vad + ", voicePitch=" + this.voicePitch + ")";
    }

    @Override
    public final int hashCode() {
        // Fields fold in order as h * 31 + field. Example: uid 1, volume 2, vad 3 gives
        // ((1·31+2)·31+3)·31 = 31806. Adding the 0.0 pitch bits (0) leaves 31806.
        int hash = ((Long.valueOf(this.uid).hashCode() * 31 + Integer.valueOf(this.volume).hashCode()) * 31 + Integer.valueOf(this.vad).hashCode()) * 31;
        long bits = Double.doubleToLongBits(this.voicePitch);
        return hash + (int) (bits ^ (bits >>> 32));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AudioVolumeInfo)) {
            return false;
        }
        AudioVolumeInfo that = (AudioVolumeInfo) other;
        if (this.uid != that.uid) {
            return false;
        }
        if (this.volume != that.volume) {
            return false;
        }
        if (this.vad != that.vad) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0. That matches
        // doubleToLongBits in hashCode, so equal objects hash alike.
        return Double.compare(this.voicePitch, that.voicePitch) == 0;
    }

    public AudioVolumeInfo(int flags) {}
}
