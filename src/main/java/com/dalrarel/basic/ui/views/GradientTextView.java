/*
 * Text view that paints its glyphs with a linear gradient over a list of colors. onSizeChanged
 * builds the gradient from the measured size, top to bottom when gradientDirection is 2 and left
 * to right otherwise. onDraw installs it as the paint shader before the normal text drawing. With
 * fewer than two colors no gradient is built, and the first color, or defaultColor, becomes the
 * plain text color. setColors only replaces the list and redraws, so new colors shape the gradient
 * at the next size change.
 */
package com.dalrarel.basic.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.live.darling.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.collections.EmptyList;


/**
 * 渐变颜色的文字
 */
public final class GradientTextView extends AppCompatTextView {

    public LinearGradient gradient;

    public int gradientDirection;

    public int defaultColor;

    public final ArrayList colors;


    public GradientTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
        this.defaultColor = -1;
        this.colors = new ArrayList();
        if (attrs != null) {
            TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.GradientTextView);
            // The direction defaults to 1, which falls into the horizontal case, and defaultColor
            // is -1 when unset.
            this.gradientDirection = attr.getInt(R.styleable.GradientTextView_gradientDirection, 1);
            this.defaultColor = attr.getColor(R.styleable.GradientTextView_gradientDefaultColor, -1);
            attr.recycle();
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        // The layout editor preview shows a red-to-blue gradient, with sample text when the text
        // is blank.
        if (this.isInEditMode()) {
            this.setColors(Color.RED, Color.BLUE);
            CharSequence text = this.getText();
            this.setText(kotlin.text.StringsKt.isBlank(text) ? "ABCDEFGHIJKLMN" : text);
        }
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        if (this.gradient != null) {
            Paint paint = this.getPaint();
            LinearGradient shader = this.gradient;
            paint.setShader((Shader) shader);
        }
        super.onDraw(canvas);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (this.getMeasuredWidth() > 0 && this.getMeasuredHeight() > 0) {
            if (this.colors.size() > 1) {
                // Positions are null, so the colors are spaced evenly. For example, a width of 200
                // with two colors runs from x 0 to 200, and REPEAT tiles the gradient beyond that.
                this.gradient = 2 == this.gradientDirection ? new LinearGradient(0.0F, 0.0F, 0.0F, (float) this.getMeasuredHeight(), kotlin.collections.CollectionsKt.toIntArray(this.colors), null, Shader.TileMode.REPEAT) : new LinearGradient(0.0F, 0.0F, (float) this.getMeasuredWidth(), 0.0F, kotlin.collections.CollectionsKt.toIntArray(this.colors), null, Shader.TileMode.REPEAT);
            } else {
                Integer firstColor = (Integer) kotlin.collections.CollectionsKt.firstOrNull(this.colors);
                this.setTextColor(firstColor != null ? firstColor : this.defaultColor);
            }
        }
    }

    public final void setColors(int... colors) {
        this.colors.clear();
        List values;
        if (colors.length == 0) {
            values = EmptyList.INSTANCE;
        } else if (colors.length != 1) {
            // Colors are boxed because the list stores Integer objects, which toIntArray unboxes
            // later.
            ArrayList<Integer> boxed = new ArrayList<>(colors.length);
            for (int color : colors) {
                boxed.add(Integer.valueOf(color));
            }
            values = boxed;
        } else {
            values = Collections.singletonList(colors[0]);
        }
        this.colors.addAll((Collection) values);
        this.invalidate();
    }
}
