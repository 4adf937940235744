package zalnozo;

import android.graphics.drawable.Drawable;

/**
 * The look of a gift panel tab page: tab and selection colours and the bag / gift drawables.
 */
public final class ZalnoZoPresenter {
    public final int tabNormalColor;
    public final int tabSelectedColor;
    public final int giftSelectedColor;
    public final Drawable bagNormalDrawable;
    public final Drawable bagSelectDrawable;
    public final Drawable giftPlaceholderDrawable;
    public final Drawable giftGoldDrawable;

    public ZalnoZoPresenter(int tabNormalColor, int tabSelectedColor, int giftSelectedColor, Drawable bagNormalDrawable,
            Drawable bagSelectDrawable, Drawable giftPlaceholderDrawable, Drawable giftGoldDrawable) {
        this.tabNormalColor = tabNormalColor;
        this.tabSelectedColor = tabSelectedColor;
        this.giftSelectedColor = giftSelectedColor;
        this.bagNormalDrawable = bagNormalDrawable;
        this.bagSelectDrawable = bagSelectDrawable;
        this.giftPlaceholderDrawable = giftPlaceholderDrawable;
        this.giftGoldDrawable = giftGoldDrawable;
    }
}
