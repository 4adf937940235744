/*
 * Audio-selection events: a singleton that clears the selection and one that carries the chosen
 * audio set.
 */
package app.live.room;

import com.live.darling.data.file.data.AudioInfo;

import java.util.LinkedHashSet;
import java.util.Set;

import app.base2.ViewEvent;

public abstract class SelectAudioEvent extends ViewEvent {

    public static final class ClearAudioEvent extends SelectAudioEvent {

        public static final ClearAudioEvent INSTANCE;

        static {
            INSTANCE = new ClearAudioEvent();
        }

        public ClearAudioEvent() {
            super();
        }
    }

    public static final class AudioSelected extends SelectAudioEvent {

        public final Set<AudioInfo> audios;

        public AudioSelected(LinkedHashSet<AudioInfo> audios) {
            super();
            // Keeps a reference to the caller's set, so its insertion order is preserved and any
            // later change to that set shows here.
            this.audios = audios;
        }
    }

    public SelectAudioEvent() {
        super();
    }
}
