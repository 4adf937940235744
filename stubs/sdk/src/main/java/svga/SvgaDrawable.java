// Stand-in for SVGAPlayer's com.opensource.svgaplayer.SVGADrawable, under the name the callers use
// (SVGAPlayer's renderer is not rebuilt here): the drawable of a decoded item with its dynamic
// entity; it draws nothing.
package svga;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import xy.p_2;

public class SvgaDrawable extends Drawable {
    public final p_2 videoItem;
    public final SvgaResultHolder resultHolder;

    public SvgaDrawable(p_2 videoItem, SvgaResultHolder resultHolder) {
        this.videoItem = videoItem;
        this.resultHolder = resultHolder;
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}
