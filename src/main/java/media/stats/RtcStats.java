/*
 * Holds an immutable snapshot of call statistics: durations, byte counts, bit rates, delays, loss
 * rates, user count, and CPU and memory use. It is filled in one go by a 24-argument constructor
 * and compared by value. equals, hashCode and toString each walk all 24 fields in declaration
 * order. Adding or reordering a field therefore means changing the constructor and all three
 * methods together, keeping equals and hashCode in step. The 20 int fields compare with ==. The 4
 * double fields compare with Double.compare and hash through Double.doubleToLongBits.
 */
package media.stats;

public final class RtcStats {
    public final int totalDuration;
    public final int txBytes;
    public final int rxBytes;
    public final int txKBitRate;
    public final int txAudioBytes;
    public final int rxAudioBytes;
    public final int txVideoBytes;
    public final int rxVideoBytes;
    public final int rxKBitRate;
    public final int txAudioKBitRate;
    public final int rxAudioKBitRate;
    public final int txVideoKBitRate;
    public final int rxVideoKBitRate;
    public final int lastmileDelay;
    public final double cpuTotalUsage;
    public final int gatewayRtt;
    public final double cpuAppUsage;
    public final int users;
    public final int connectTimeMs;
    public final int txPacketLossRate;
    public final int rxPacketLossRate;
    public final double memoryAppUsageRatio;
    public final double memoryTotalUsageRatio;
    public final int memoryAppUsageInKbytes;

    /**
     * Arguments are positional: 20 ints with doubles at positions 15, 17, 22 and 23. Swapping two
     * neighbouring int arguments still compiles but stores each value in the other field.
     */
    public RtcStats(int totalDuration, int txBytes, int rxBytes, int txKBitRate, int txAudioBytes, int rxAudioBytes, int txVideoBytes, int rxVideoBytes, int rxKBitRate, int txAudioKBitRate, int rxAudioKBitRate, int txVideoKBitRate, int rxVideoKBitRate, int lastmileDelay, double cpuTotalUsage, int gatewayRtt, double cpuAppUsage, int users, int connectTimeMs, int txPacketLossRate, int rxPacketLossRate, double memoryAppUsageRatio, double memoryTotalUsageRatio, int memoryAppUsageInKbytes) {
        this.totalDuration = totalDuration;
        this.txBytes = txBytes;
        this.rxBytes = rxBytes;
        this.txKBitRate = txKBitRate;
        this.txAudioBytes = txAudioBytes;
        this.rxAudioBytes = rxAudioBytes;
        this.txVideoBytes = txVideoBytes;
        this.rxVideoBytes = rxVideoBytes;
        this.rxKBitRate = rxKBitRate;
        this.txAudioKBitRate = txAudioKBitRate;
        this.rxAudioKBitRate = rxAudioKBitRate;
        this.txVideoKBitRate = txVideoKBitRate;
        this.rxVideoKBitRate = rxVideoKBitRate;
        this.lastmileDelay = lastmileDelay;
        this.cpuTotalUsage = cpuTotalUsage;
        this.gatewayRtt = gatewayRtt;
        this.cpuAppUsage = cpuAppUsage;
        this.users = users;
        this.connectTimeMs = connectTimeMs;
        this.txPacketLossRate = txPacketLossRate;
        this.rxPacketLossRate = rxPacketLossRate;
        this.memoryAppUsageRatio = memoryAppUsageRatio;
        this.memoryTotalUsageRatio = memoryTotalUsageRatio;
        this.memoryAppUsageInKbytes = memoryAppUsageInKbytes;
    }

    @Override
    public final String toString() {
        // Writes name=value pairs in declaration order. Doubles go through
        // StringBuilder.append(double), so 0.5 prints as "0.5" and 12.0 as "12.0".
        StringBuilder sb = new StringBuilder("RtcStats(totalDuration=");
        sb.append(this.totalDuration);
        sb.append(", txBytes=");
        sb.append(this.txBytes);
        sb.append(", rxBytes=");
        sb.append(this.rxBytes);
        sb.append(", txKBitRate=");
        sb.append(this.txKBitRate);
        sb.append(", txAudioBytes=");
        sb.append(this.txAudioBytes);
        sb.append(", rxAudioBytes=");
        sb.append(this.rxAudioBytes);
        sb.append(", txVideoBytes=");
        sb.append(this.txVideoBytes);
        sb.append(", rxVideoBytes=");
        sb.append(this.rxVideoBytes);
        sb.append(", rxKBitRate=");
        sb.append(this.rxKBitRate);
        sb.append(", txAudioKBitRate=");
        sb.append(this.txAudioKBitRate);
        sb.append(", rxAudioKBitRate=");
        sb.append(this.rxAudioKBitRate);
        sb.append(", txVideoKBitRate=");
        sb.append(this.txVideoKBitRate);
        sb.append(", rxVideoKBitRate=");
        sb.append(this.rxVideoKBitRate);
        sb.append(", lastmileDelay=");
        sb.append(this.lastmileDelay);
        sb.append(", cpuTotalUsage=");
        sb.append(this.cpuTotalUsage);
        sb.append(", gatewayRtt=");
        sb.append(this.gatewayRtt);
        sb.append(", cpuAppUsage=");
        sb.append(this.cpuAppUsage);
        sb.append(", users=");
        sb.append(this.users);
        sb.append(", connectTimeMs=");
        sb.append(this.connectTimeMs);
        sb.append(", txPacketLossRate=");
        sb.append(this.txPacketLossRate);
        sb.append(", rxPacketLossRate=");
        sb.append(this.rxPacketLossRate);
        sb.append(", memoryAppUsageRatio=");
        sb.append(this.memoryAppUsageRatio);
        sb.append(", memoryTotalUsageRatio=");
        sb.append(this.memoryTotalUsageRatio);
        sb.append(", memoryAppUsageInKbytes=");
        // The closing parenthesis is appended after the last field, giving "...,
        // memoryAppUsageInKbytes=0)" for a zero value.
        return sb.append(this.memoryAppUsageInKbytes).append(")").toString();
    }

    @Override
    public final int hashCode() {
        // The first 14 int fields fold as h = h * 31 + field, then one more * 31 leaves room for
        // cpuTotalUsage. Example: if lastmileDelay is 2 and every earlier field is 0, hash is 62.
        // int multiplication wraps on overflow, so large counters still give a hash without any
        // exception.
        int hash = (((((((((((((this.totalDuration * 31 + this.txBytes) * 31 + this.rxBytes) * 31 + this.txKBitRate) * 31 + this.txAudioBytes) * 31 + this.rxAudioBytes) * 31 + this.txVideoBytes) * 31 + this.rxVideoBytes) * 31 + this.rxKBitRate) * 31 + this.txAudioKBitRate) * 31 + this.rxAudioKBitRate) * 31 + this.txVideoKBitRate) * 31 + this.rxVideoKBitRate) * 31 + this.lastmileDelay) * 31;
        long cpuTotalBits = Double.doubleToLongBits(this.cpuTotalUsage);
        // A double contributes its 64 bits folded by XOR of the high and low halves, as
        // Double.hashCode does. 0.0 adds 0, while -0.0 has only its sign bit set and adds
        // -2147483648.
        int cpuTotalHash = hash + (int) (cpuTotalBits ^ (cpuTotalBits >>> 32));
        // gatewayRtt follows cpuTotalUsage, matching the declaration order. The trailing * 31
        // makes room for cpuAppUsage.
        int gatewayHash = ((cpuTotalHash * 31) + this.gatewayRtt) * 31;
        long cpuAppBits = Double.doubleToLongBits(this.cpuAppUsage);
        int cpuAppHash = gatewayHash + (int) (cpuAppBits ^ (cpuAppBits >>> 32));
        // users, connectTimeMs and both packet loss rates fold in next. The trailing * 31 makes
        // room for memoryAppUsageRatio.
        int lossHash = ((((cpuAppHash * 31 + this.users) * 31 + this.connectTimeMs) * 31 + this.txPacketLossRate) * 31 + this.rxPacketLossRate) * 31;
        long appMemBits = Double.doubleToLongBits(this.memoryAppUsageRatio);
        int appMemHash = lossHash + (int) (appMemBits ^ (appMemBits >>> 32));
        long totalMemBits = Double.doubleToLongBits(this.memoryTotalUsageRatio);
        // memoryTotalUsageRatio's folded bits come next, then memoryAppUsageInKbytes is added with
        // no final multiplier. So an instance whose fields are all 0 hashes to 0, and one whose
        // only nonzero field is memoryAppUsageInKbytes = 5 hashes to 5.
        return (((appMemHash * 31) + (int) (totalMemBits ^ (totalMemBits >>> 32))) * 31) + this.memoryAppUsageInKbytes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RtcStats)) {
            return false;
        }
        RtcStats that = (RtcStats) other;
        if (this.totalDuration != that.totalDuration) {
            return false;
        }
        if (this.txBytes != that.txBytes) {
            return false;
        }
        if (this.rxBytes != that.rxBytes) {
            return false;
        }
        if (this.txKBitRate != that.txKBitRate) {
            return false;
        }
        if (this.txAudioBytes != that.txAudioBytes) {
            return false;
        }
        if (this.rxAudioBytes != that.rxAudioBytes) {
            return false;
        }
        if (this.txVideoBytes != that.txVideoBytes) {
            return false;
        }
        if (this.rxVideoBytes != that.rxVideoBytes) {
            return false;
        }
        if (this.rxKBitRate != that.rxKBitRate) {
            return false;
        }
        if (this.txAudioKBitRate != that.txAudioKBitRate) {
            return false;
        }
        if (this.rxAudioKBitRate != that.rxAudioKBitRate) {
            return false;
        }
        if (this.txVideoKBitRate != that.txVideoKBitRate) {
            return false;
        }
        if (this.rxVideoKBitRate != that.rxVideoKBitRate) {
            return false;
        }
        if (this.lastmileDelay != that.lastmileDelay) {
            return false;
        }
        // Double.compare rather than ==. Two NaN values count as equal, which == would reject, and
        // 0.0 differs from -0.0. This matches the bit-based hash.
        if (Double.compare(this.cpuTotalUsage, that.cpuTotalUsage) != 0) {
            return false;
        }
        if (this.gatewayRtt != that.gatewayRtt) {
            return false;
        }
        if (Double.compare(this.cpuAppUsage, that.cpuAppUsage) != 0) {
            return false;
        }
        if (this.users != that.users) {
            return false;
        }
        if (this.connectTimeMs != that.connectTimeMs) {
            return false;
        }
        if (this.txPacketLossRate != that.txPacketLossRate) {
            return false;
        }
        if (this.rxPacketLossRate != that.rxPacketLossRate) {
            return false;
        }
        if (Double.compare(this.memoryAppUsageRatio, that.memoryAppUsageRatio) != 0) {
            return false;
        }
        if (Double.compare(this.memoryTotalUsageRatio, that.memoryTotalUsageRatio) != 0) {
            return false;
        }
        // The last field's comparison is the result, so reaching here means all 23 earlier fields
        // matched.
        return this.memoryAppUsageInKbytes == that.memoryAppUsageInKbytes;
    }
}
