/*
 * Declares a StateFlow of video card data and a setter for whether the card is visible.
 */
package app.repository;

import com.live.darling.data.model.wallet.VideoCardData;

import kotlinx.coroutines.flow.StateFlow;

public interface VideoCardRepository {

    void setVideoCardVisible(boolean isVisible);

    StateFlow<VideoCardData> observeVideoCards();
}
