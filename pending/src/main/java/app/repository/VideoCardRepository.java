package app.repository;

import com.live.darling.data.model.wallet.VideoCardData;

import app.sharing.q0_2;

/**
 * Sets video card visibility and exposes video card data to observers.
 */
public interface VideoCardRepository {

    void setVideoCardVisible(boolean isVisible);

    q0_2<VideoCardData> observeVideoCards();
}
