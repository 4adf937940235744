// Stand-in for Tencent MMKV's com.tencent.mmkv.MMKVRecoverStrategic (the real MMKV needs its native library).
package com.tencent.mmkv;

public enum MMKVRecoverStrategic {
    OnErrorDiscard, OnErrorRecover
}
