/*
 * Call UI state. CallControls records whether video and audio are on. The base constructor ignores
 * its int argument, so subclasses pass 0.
 */
package com.dalrarel.live.call.viewmodel;

import app.base2.BaseViewState;

public abstract class CallUiState extends BaseViewState {
    public CallUiState(int i) {}

    public static final class CallControls extends CallUiState {
        public final boolean videoEnabled;

        public final boolean audioEnabled;

        public CallControls(boolean videoEnabled, boolean audioEnabled) {
            super(0);
            this.videoEnabled = videoEnabled;
            this.audioEnabled = audioEnabled;
        }
    }
}
