/*
 * Exposes one shared instance whose queries report a fixed state: testing closed, neither host nor
 * client mode, and an UNKNOWN mode.
 */
package com.didichuxing.doraemonkit.kit.test;

/**
 * No-op stand-in: testing is always reported as closed.
 */
public final class DoKitTestManager {
    public static final DoKitTestManager INSTANCE = new DoKitTestManager();

    private DoKitTestManager() {
    }

    public final boolean isClose() {
        return true;
    }

    public final boolean isHostMode() {
        return false;
    }

    public final boolean isClientMode() {
        return false;
    }

    public final TestMode getTestMode() {
        return TestMode.UNKNOWN;
    }

    /**
     * The mode is ignored, so getTestMode still returns UNKNOWN afterwards.
     */
    public final void startTest(TestMode mode) {

    }

    public final void closeTest() {

    }
}
