package call.ui;

/**
 * Implemented by the component; CallSceneFragment calls it once on attach.
 */
public interface CallSceneInjector {
   void injectCallScene();
}
