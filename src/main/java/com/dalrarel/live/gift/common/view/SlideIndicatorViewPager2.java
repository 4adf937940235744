/*
 * Shows tab titles and a sliding line for a ViewPager2 by wiring a CommonNavigator into this
 * MagicIndicator. setViewPager builds the navigator and an adapter that makes each title view from
 * data and the styling fields, builds the line indicator or returns customIndicator, and registers
 * a page callback that forwards pager events to the inherited pageListener. Items in data may be
 * Integer resource ids, shown as a drawable or a string, plain Strings, or TitleWithRedDot values
 * with a badge. The adapter reads the fields when it builds views, so setData, the color setters
 * and the badge setters call notifyDataSetChanged, while the size and offset setters only store
 * their value.
 */
package com.dalrarel.live.gift.common.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.compose.material3.o0_2;
import androidx.viewpager2.widget.ViewPager2;

import animation.core.SharedUtils;

import kotlin.jvm.functions.Function1;

import app.gift.listeners.IndicatorClickListener;

import java.util.List;

import com.dalrarel.live.gift.common.view.magicindicator.MagicIndicator;


import com.dalrarel.live.gift.common.view.magicindicator.commonnavigator.CommonNavigator;

import com.dalrarel.live.gift.common.view.magicindicator.commonnavigator.abs.CommonNavigatorAdapter;
import com.dalrarel.live.gift.common.view.magicindicator.commonnavigator.abs.IPagerIndicator;

import kotlin.Unit;

import ui.title.TitleWithRedDot;

import com.dalrarel.live.gift.common.view.magicindicator.commonnavigator.indicators.LinePagerIndicator;
import com.dalrarel.live.gift.common.view.magicindicator.commonnavigator.titles.PagerTitleView;
import com.dalrarel.live.gift.common.view.magicindicator.commonnavigator.titles.badge.BadgePagerTitleView;

import pager.PageChangeListener;

public final class SlideIndicatorViewPager2 extends MagicIndicator {
    /**
     * lineWidth, lineHeight, roundRadius and yOffset are read only in getIndicator.
     */
    public float lineWidth;
    public float lineHeight;
    public float roundRadius;
    public int lineColor;
    public int normalTextColor;
    public int selectTextColor;
    /**
     * A value of 0 or less means the same as textSize; getTitleView resolves it on its first run.
     */
    public float selectedTextSize;
    public float textSize;
    public boolean selectBold;
    /**
     * Used as the titles' start and end padding in dp and also as the line indicator's x offset.
     */
    public int xOffset;
    public float yOffset;
    public ViewPager2 viewPager;
    public Function1<? super View, Unit> clickOnRepeat;
    /**
     * Title items, one tab each. The adapter accepts Integer resource ids, Strings and
     * TitleWithRedDot values, and gives other types no text.
     */
    public List<? extends Object> data;
    public CommonNavigator indicator;
    public IPagerIndicator customIndicator;
    /**
     * Read only when setViewPager creates the navigator.
     */
    public boolean adjustMode;
    public boolean mediumBoldFontType;
    public boolean unSelectedBold;
    public List<String> badge;
    public List<Boolean> badgeIsSelect;

    public List<Integer> badgeImgRes;
    public boolean slideZoom;
    /**
     * Kept so the next setViewPager can unregister it from the old pager; without that, the old
     * pager would keep driving this indicator.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;

    public SlideIndicatorViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);

        lineWidth = 20.0f;
        lineHeight = 3.0f;
        roundRadius = 3.0f;
        lineColor = Color.parseColor("#000000");
        normalTextColor = Color.parseColor("#87888A");
        selectTextColor = Color.parseColor("#000000");
        textSize = 16.0f;
        selectBold = true;
        xOffset = 5;
        adjustMode =  true;
        slideZoom =  true;
    }

    public final float getLineWidth() {
        return this.lineWidth;
    }

    public final void setLineWidth(float value) {
        this.lineWidth = value;
    }

    public final float getLineHeight() {
        return this.lineHeight;
    }

    public final void setLineHeight(float value) {
        this.lineHeight = value;
    }

    public final float getRoundRadius() {
        return this.roundRadius;
    }

    public final void setRoundRadius(float value) {
        this.roundRadius = value;
    }

    public final int getLineColor() {
        return this.lineColor;
    }

    public final void setLineColor(int value) {
        this.lineColor = value;
        // notifyDataSetChanged goes to the navigator's adapter, whose getIndicator reads
        // lineColor; before setViewPager there is no navigator, and the value is only stored.
        CommonNavigator navigator = this.indicator;
        if (navigator != null) {
            CommonNavigatorAdapter adapter = navigator.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

    }

    public final int getNormalTextColor() {
        return this.normalTextColor;
    }

    public final void setNormalTextColor(int value) {
        this.normalTextColor = value;
        // Same notify path as setLineColor; getTitleView reads the normal color for each title it
        // builds.
        final CommonNavigator navigator = this.indicator;
        if (navigator != null) {
            CommonNavigatorAdapter adapter = navigator.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

    }

    public final int getSelectTextColor() {
        return this.selectTextColor;
    }

    public final void setSelectTextColor(int value) {
        this.selectTextColor = value;
        // Same notify path; the selected color is read for each title in getTitleView.
        CommonNavigator navigator = this.indicator;
        if (navigator != null) {
            CommonNavigatorAdapter adapter = navigator.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

    }

    public final float getSelectedTextSize() {
        return this.selectedTextSize;
    }

    /**
     * Values of 0 or below are replaced by textSize the next time a title is built.
     */
    public final void setSelectedTextSize(float value) {
        this.selectedTextSize = value;
    }

    public final float getTextSize() {
        return this.textSize;
    }

    /**
     * There is no notify here, and once selectedTextSize has been filled from textSize it keeps
     * that value. Example: textSize 16 with selectedTextSize 0 resolves to 16 at the first title
     * build, and a later setTextSize(14) leaves the selected size at 16.
     */
    public final void setTextSize(float value) {
        this.textSize = value;
    }

    /**
     * Ignored while mediumBoldFontType is on, because getTitleView combines the two.
     */
    public final void setSelectBold(boolean value) {
        this.selectBold = value;
    }

    public final int getXOffset() {
        return this.xOffset;
    }

    public final void setXOffset(int value) {
        this.xOffset = value;
    }

    public final float getYOffset() {
        return this.yOffset;
    }

    public final void setYOffset(float value) {
        this.yOffset = value;
    }


    public final ViewPager2 getViewPager() {
        return this.viewPager;
    }

    public final void setViewPager(ViewPager2 pager) {
        // Passing null detaches: the old callback is removed and no new one is registered, though
        // a fresh navigator is still built.
        if (this.viewPager != null && this.pageChangeCallback != null) {
            this.viewPager.unregisterOnPageChangeCallback(this.pageChangeCallback);
        }
        this.pageChangeCallback = null;
        this.viewPager = pager;
        // Each call builds a new navigator and adapter, and this is the only place where
        // adjustMode is applied.
        this.indicator = new CommonNavigator(this.getContext());
        CommonNavigator navigator = this.indicator;
        if (navigator != null) {
            navigator.setAdjustMode(this.adjustMode);
        }

        CommonNavigator adapterTarget = this.indicator;
        if (adapterTarget != null) {
            CommonNavigatorAdapter titleAdapter = new CommonNavigatorAdapter() {
                @Override
                public final int getCount() {
                    List items = SlideIndicatorViewPager2.this.getData();
                    // A null data list shows no tabs.
                    return items != null ? items.size() : 0;
                }

                @Override
                public final int getCurrentIndex() {
                    ViewPager2 currentPager = SlideIndicatorViewPager2.this.getViewPager();
                    // Without a pager, the first tab counts as current.
                    return currentPager != null ? currentPager.getCurrentItem() : 0;
                }

                @Override
                public final BadgePagerTitleView getTitleView(Context context, int index) {
                    PagerTitleView title = new PagerTitleView(context);
                    SlideIndicatorViewPager2 owner = SlideIndicatorViewPager2.this;
                    // Medium-bold mode turns off selected bolding and resets the typeface to
                    // normal style (0 is Typeface.NORMAL), overriding selectBold below.
                    if (owner.getMediumBoldFontType()) {
                        title.selectBold = false;
                        title.setTypeface(Typeface.defaultFromStyle(0));
                    }

                    title.setNormalColor(owner.getNormalTextColor());
                    title.paddingStartDp = owner.getXOffset();
                    title.paddingEndDp = owner.getXOffset();
                    // Padding is horizontal only: xOffset dp converted to pixels on both sides,
                    // with none at the top or bottom.
                    title.setPadding(SharedUtils.dpToPx(title.getContext(), title.paddingStartDp), 0, SharedUtils.dpToPx(title.getContext(), title.paddingEndDp), 0);
                    // This changes the owner: the first title built fixes selectedTextSize to the
                    // current textSize when it was 0 or negative.
                    if (owner.getSelectedTextSize() <= 0.0F) {
                        owner.setSelectedTextSize(owner.getTextSize());
                    }

                    title.setSelectedColor(owner.getSelectTextColor());
                    title.selectBold = owner.selectBold && !owner.getMediumBoldFontType();
                    title.unselectedBold = owner.unSelectedBold;
                    title.normalTextSize = owner.getTextSize();
                    title.selectedTextSize = owner.getSelectedTextSize();

                    // Each title gets a click listener bound to this view and to its own index.
                    title.setOnClickListener(new IndicatorClickListener(owner, index));
                    // The title is wrapped in a BadgePagerTitleView, and that wrapper is what the
                    // navigator receives.
                    BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context, title);
                    List data = owner.getData();
                    if (data != null) {
                        // Assumes index is below data.size(), the count that getCount reports.
                        Object item = data.get(index);
                        if (item instanceof Integer) {
                            int intResID = ((Number) item).intValue();
                            boolean isDrawable = false;
                            try {
                                // getResourceTypeName throws for an unknown id; the catch treats
                                // that as not a drawable, so the id goes to the string branch.
                                String resourceTypeName = SlideIndicatorViewPager2.this.getResources().getResourceTypeName(intResID);
                                // Case-sensitive substring test on the type name: "drawable"
                                // matches, while "mipmap" or "string" do not.
                                isDrawable = kotlin.text.StringsKt.contains(resourceTypeName, "drawable", false);
                            } catch (Exception e) {
                                isDrawable  = false;
                            }

                            // Resource ids are shown as an image if they are drawables, else as string text.
                            if (isDrawable) {
                                title.setDrawable(((Number) item).intValue());
                            } else {
                                title.setText(context.getString(((Number) item).intValue()));
                            }
                        } else if (item instanceof String) {
                            title.setText((String) item);
                        } else if (item instanceof TitleWithRedDot) {
                            // Red-dot items show their title text and toggle the badge view:
                            // VISIBLE when isShowRedDot is true, GONE otherwise.
                            title.setText(((TitleWithRedDot) item).getTitle());
                            View badgeView = badgePagerTitleView.getBadgeView();
                            if (badgeView != null) {
                                badgeView.setVisibility(((TitleWithRedDot) item).isShowRedDot() ? View.VISIBLE : View.GONE);
                            }
                        }
                    }
                    return badgePagerTitleView;
                }

                @Override
                public final IPagerIndicator getIndicator(Context context) {
                    // A custom indicator is returned as is, so none of the line fields below apply
                    // to it.
                    IPagerIndicator custom = SlideIndicatorViewPager2.this.getCustomIndicator();
                    if (custom != null) {
                        return custom;
                    } else {
                        LinePagerIndicator customIndicator = new LinePagerIndicator(context);
                        customIndicator.setMode(2);
                        // Line sizes and offsets pass through o0_2.dpToPx before use, so the fields
                        // keep their unconverted values.
                        customIndicator.setLineHeight(o0_2.dpToPx(SlideIndicatorViewPager2.this.getLineHeight()));
                        customIndicator.setLineWidth(o0_2.dpToPx(SlideIndicatorViewPager2.this.getLineWidth()));
                        customIndicator.setRoundRadius(o0_2.dpToPx(SlideIndicatorViewPager2.this.getRoundRadius()));
                        customIndicator.setColors(SlideIndicatorViewPager2.this.getLineColor());
                        customIndicator.setYOffset(o0_2.dpToPx(SlideIndicatorViewPager2.this.getYOffset()));
                        customIndicator.setXOffset(o0_2.dpToPx(SlideIndicatorViewPager2.this.getXOffset()));
                        // The start and end interpolators are set only while slideZoom is on;
                        // otherwise the indicator keeps its own.
                        if (slideZoom) {
                            customIndicator.setStartInterpolator(new AccelerateInterpolator());

                            customIndicator.setEndInterpolator(new DecelerateInterpolator());

                            return customIndicator;
                        }

                        return customIndicator;
                    }
                }
            };
            adapterTarget.setAdapter(titleAdapter);
        }

        CommonNavigator navigatorView = this.indicator;
        // Installs the navigator on the MagicIndicator base even when pager is null.
        this.setNavigator(navigatorView);
        ViewPager2 registeredPager = this.viewPager;
        if (registeredPager != null) {
            // Forwards the pager's scroll, selection and state events to the inherited
            // pageListener, skipping them while that listener is null.
            this.pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
                @Override
                public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    MagicIndicator base = SlideIndicatorViewPager2.this;
                    if (base.pageListener != null) {
                        if (base.dragging) {
                            base.pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                        } else {
                            base.pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                        }
                    }
                }

                @Override
                public final void onPageSelected(int position) {
                    PageChangeListener listener = SlideIndicatorViewPager2.this.pageListener;
                    if (listener != null) {
                        listener.onPageSelected(position);
                    }
                }

                @Override
                public final void onPageScrollStateChanged(int state) {
                    PageChangeListener listener = SlideIndicatorViewPager2.this.pageListener;
                    if (listener != null) {
                        listener.onPageScrollStateChanged(state);
                    }
                }
            };
            // Registered only when a pager was given; the callback stays in the field so it can be
            // removed later.
            registeredPager.registerOnPageChangeCallback(this.pageChangeCallback);
        }

    }

    public final Function1<View, Unit> getClickOnRepeat() {
        // Unchecked cast; callers get the stored function typed for View.
        return (Function1<View, Unit>) this.clickOnRepeat;
    }

    public final void setClickOnRepeat(Function1<? super View, Unit> clickOnRepeat) {
        this.clickOnRepeat = clickOnRepeat;
    }

    public final List<Object> getData() {
        // Unchecked cast of the stored list; the same list object is returned, not a copy.
        return (List<Object>) this.data;
    }

    public final void setData(List<? extends Object> value) {
        // Both the adapter and the base class's item count are updated, and a null list passes a
        // count of 0.
        this.data = value;
        CommonNavigator navigator = this.indicator;
        if (navigator != null) {
            CommonNavigatorAdapter adapter = navigator.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        int itemCount = 0;
        if (value != null) {
            itemCount = value.size();
        }

        this.setItemCount(itemCount);
    }

    public final IPagerIndicator getCustomIndicator() {
        return this.customIndicator;
    }

    public final void setCustomIndicator(IPagerIndicator value) {
        // Read in getIndicator; unlike the color setters, this doesn't notify the adapter.
        this.customIndicator = value;
    }

    public final boolean getMediumBoldFontType() {
        return this.mediumBoldFontType;
    }

    public final void setMediumBoldFontType(boolean value) {
        // Read in getTitleView; no notify follows, so only titles built afterwards use it.
        this.mediumBoldFontType = value;
    }

    public final void setUnSelectedBold(boolean unSelectedBold) {
        this.unSelectedBold = unSelectedBold;
    }

    public final void setSlideZoom(boolean slideZoom) {
        this.slideZoom = slideZoom;
    }

    public final List<String> getBadge() {
        return this.badge;
    }

    public final void setBadge(List<String> value) {
        // Stores the list and notifies the adapter, like the color setters.
        this.badge = value;
        CommonNavigator navigator = this.indicator;
        if (navigator != null) {
            CommonNavigatorAdapter adapter = navigator.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

    }

    public final List<Boolean> getBadgeIsSelect() {
        return this.badgeIsSelect;
    }

    public final void setBadgeIsSelect(List<Boolean> value) {
        this.badgeIsSelect = value;
        CommonNavigator navigator = this.indicator;
        if (navigator != null) {
            CommonNavigatorAdapter adapter = navigator.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

    }

    public final List<Integer> getBadgeImgRes() {
        return this.badgeImgRes;
    }

    public final void setBadgeImgRes(List<Integer> value) {
        this.badgeImgRes = value;
        CommonNavigator navigator = this.indicator;
        if (navigator != null) {
            CommonNavigatorAdapter adapter = navigator.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

    }

    public final void setAdjustMode(boolean value) {
        // Applied only when setViewPager next builds a navigator; the current navigator keeps its
        // mode.
        this.adjustMode = value;
    }
}
