/*
 * Opens the MMKV instance for one MmkvStore's settings on the first call to getMmkv, and returns
 * that same instance on every later call.
 */
package app.prefs;

import com.tencent.mmkv.MMKV;

public final class MmkvHolder {
    public MMKV mmkv;
    public final MmkvStore config;

    public MmkvHolder(MmkvStore config) {
        this.config = config;
    }

    public final MMKV getMmkv() {
        if (this.mmkv == null) {
            // The mode argument is 2 for a multi-process store and 1 otherwise. The file name is
            // the store's name with "file_" in front.
            this.mmkv = MMKV.p(this.config.getMultiProcess() ? 2 : 1, "file_" + this.config.getName(), this.config.getEncryptKey());
        }
        return this.mmkv;
    }
}
