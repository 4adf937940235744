/*
 * View event for calls. SceneEvent carries a VideoCallScene in a final field that is set once, in
 * its constructor.
 */
package com.dalrarel.live.call.viewmodel;

import com.live.darling.data.model.call.VideoCallScene;

import app.base2.ViewEvent;

public abstract class CallEvent extends ViewEvent {

    public final static class SceneEvent extends CallEvent {
        public final VideoCallScene scene;

        public SceneEvent(VideoCallScene scene) {
            this.scene = scene;
        }
    }
}
