/*
 * Paint subclass that fixes a Porter-Duff transfer mode when it is built, clamps alpha to 0–255,
 * and ignores changes to the text locale.
 */
package paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

public final class XfermodePaint extends Paint
{
    public XfermodePaint(PorterDuff.Mode mode) {
        setXfermode(new PorterDuffXfermode(mode));
    }

    public XfermodePaint(PorterDuff.Mode mode, int variant) {
        // Unlike the one-argument constructor, this one passes the anti-alias flag to Paint.
        super(1/*Paint.ANTI_ALIAS_FLAG*/);
        setXfermode(new PorterDuffXfermode(mode));
    }
    
    @Override
    public final void setAlpha(int alpha) {
        // Below API 30 the clamped alpha is written into the top byte of the color and RGB is
        // kept; for example, alpha 300 clamps to 255, so color 0x00123456 becomes 0xFF123456.
        if (Build.VERSION.SDK_INT < 30) {
            setColor((Math.max(0, Math.min(255, alpha)) << 24) | (this.getColor() & 0xFFFFFF));
        }
        else {
            super.setAlpha(Math.max(0, Math.min(255, alpha)));
        }
    }
    
    /**
     * Locale lists are dropped, so text keeps the locales it already had.
     */
    @Override
    public final void setTextLocales(final LocaleList list) {
    }
}
