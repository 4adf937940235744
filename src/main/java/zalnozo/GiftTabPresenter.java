/*
 * Holds a gift tab page's colours and drawables as final fields set once in the constructor.
 * Several fields take a different name from their constructor parameter: giftSelectedColor becomes
 * tintColor, and giftGoldDrawable becomes tabBackground.
 */
package zalnozo;

import android.graphics.drawable.Drawable;

/**
 * The look of a gift panel tab page: tab and selection colours and the bag / gift drawables.
 */
public final class GiftTabPresenter {
    public final int normalTextColor;
    public final int selectedTextColor;
    public final int tintColor;
    public final Drawable normalBackground;
    public final Drawable selectedBackground;
    public final Drawable imagePlaceholder;
    public final Drawable tabBackground;

    /**
     * The parameter order must match the field order exactly, because the bag drawables and the
     * gift drawables share the same Drawable type.
     */
    public GiftTabPresenter(int tabNormalColor, int tabSelectedColor, int giftSelectedColor, Drawable bagNormalDrawable,
            Drawable bagSelectDrawable, Drawable giftPlaceholderDrawable, Drawable giftGoldDrawable) {
        this.normalTextColor = tabNormalColor;
        this.selectedTextColor = tabSelectedColor;
        this.tintColor = giftSelectedColor;
        this.normalBackground = bagNormalDrawable;
        this.selectedBackground = bagSelectDrawable;
        this.imagePlaceholder = giftPlaceholderDrawable;
        this.tabBackground = giftGoldDrawable;
    }
}
