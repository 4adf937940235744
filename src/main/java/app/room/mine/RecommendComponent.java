package app.room.mine;

/**
 * Implemented by the object generatedComponent() returns; RecommendBaseFragment casts to it before injecting.
 */
public interface RecommendComponent {
    void injectRecommend();
}
