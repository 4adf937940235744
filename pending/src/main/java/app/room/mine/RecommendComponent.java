package app.room.mine;

/**
 * Implemented by the object P() returns; RecommendBaseFragment casts to it before injecting.
 */
public interface RecommendComponent {
    void injectRecommend();
}
