/*
 * Application base that swaps in custom resources and prepares a skin directory as soon as a base
 * context is attached.
 */
package app.base;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import java.io.File;

import app.skin.SkinManager;

import res.CustomResources;

public class ResourcesApplication extends Application {


   public CustomResources customResources;

    @Override
    public final Resources getResources() {
        // Returns the custom resources once attachBaseContext has built them; before that, or if
        // creation gave null, the platform resources are used.
        Resources resources = customResources;
        return resources == null ? super.getResources() : resources;
    }

    @Override
   public void attachBaseContext(Context base) {
      // The base context must be attached first, because getDir below resolves against it.
      super.attachBaseContext(base);
      if (base != null) {
        // Mode 0 is Context.MODE_PRIVATE, so the directory lives in the app's private storage, and
        // the skin manager gets its res/temp subpath.
        File file2 = getDir("stringsres", 0);
        File file3 = new File(file2, "res");
        File file4 = new File(file3, "temp");
        SkinManager.init(SkinManager.INSTANCE, this, file4);
        customResources = CustomResources.create(base);
      }

   }
}
