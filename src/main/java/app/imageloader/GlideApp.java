package app.imageloader;

import android.content.Context;
import com.bumptech.glide.Glide;

/** The app's Glide entry (as Glide's generated API has it): request managers are TypedRequestManager, so builders are TranscodeRequestBuilder. */
public final class GlideApp {
  private GlideApp() {
  }

  public static TypedRequestManager with(Context context) {
    return (TypedRequestManager) Glide.with(context);
  }
}
