// Stand-in for Tencent MMKV's com.tencent.mmkv.MMKVLogLevel (the real MMKV needs its native library).
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelDebug, LevelInfo, LevelWarning, LevelError, LevelNone
}
