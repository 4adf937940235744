// Stand-in for SVGAPlayer's com.opensource.svgaplayer.SVGADynamicEntity, under the name the callers
// use (SVGAPlayer's renderer is not rebuilt here): the images and text layouts put into an item's
// slots by key, and whether the text changed since it was drawn.
package svga;

import android.graphics.Bitmap;
import android.text.StaticLayout;

import java.util.HashMap;

public class SvgaResultHolder {
    public final HashMap<String, Bitmap> bitmaps = new HashMap<>();
    public final HashMap<String, StaticLayout> layouts = new HashMap<>();
    public boolean layoutsDirty;
}
