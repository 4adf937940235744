package app.assets;

/**
 * Loads the assets under a path (ConfigUpdateTask's asset job).
 */
public interface AssetLoader {
    void load(String path, boolean streamingAssets, boolean reload);
}
