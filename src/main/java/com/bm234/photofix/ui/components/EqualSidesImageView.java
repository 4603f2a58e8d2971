/*
 * Image view that is always measured square, with both sides equal to the width in its measure
 * spec, whatever height the parent offers.
 */
package com.bm234.photofix.ui.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class EqualSidesImageView extends AppCompatImageView {

    public EqualSidesImageView(Context context) {
        super(context);
    }
    public EqualSidesImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public EqualSidesImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 以宽度为准，让高度等于宽度
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The superclass measures first, and its result is then replaced: a spec width of 360
        // gives 360 x 360.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(width, width);
    }
}
