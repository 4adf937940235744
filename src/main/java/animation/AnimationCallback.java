/*
 * Callback set for an animation's start, per-position progress, end and index changes.
 */
package animation;

public interface AnimationCallback {
  void onStart();
  void onProgress(int position, float progress);

  void onEnd();
  void onIndexChanged(int index);
}
