/*
 * Reports a refresh result the same way: nullable data on success, no details on failure.
 */
package app.launch;

import androidx.annotation.Nullable;

public interface RefreshCallback<DidModel> {

  void onSuccess(@Nullable DidModel data);

  void onFailure();
}
