/*
 * Image view that makes both sides equal to the size carried by the width measure spec.
 */
package com.dalsabex.base.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view whose height always equals its measured width.
 */
public class SquareImageView extends AppCompatImageView {
    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // super still runs, but both of its dimensions are replaced by the width spec's size
        // rather than the width it measured, so an AT_MOST spec yields the parent's limit.
        setMeasuredDimension((MeasureSpec.getSize(widthMeasureSpec)), (MeasureSpec.getSize(widthMeasureSpec)));
    }

}
