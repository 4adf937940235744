/*
 * Gift panel action carrying a single MatchScene value that is set at construction.
 */
package app.call.coroutine;

import com.live.darling.data.model.call.MatchScene;

public final class MatchSceneAction extends GiftPanelAction {

    public final MatchScene matchScene;

    public MatchSceneAction(MatchScene matchScene) {
        this.matchScene = matchScene;
    }
}
