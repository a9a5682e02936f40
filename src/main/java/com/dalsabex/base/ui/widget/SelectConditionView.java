/*
 * Compound control inflated from a layout that holds a condition label and an arrow icon, with the
 * label text taken from the select_condition_text attribute. setSelected only switches the label's
 * selected state and the arrow image. The rotation is driven separately: expandArrow turns the
 * arrow to -180 degrees, and collapseArrow turns it back to 0. Both animations are created on
 * first use and reused. When window focus changes, the label's maximum width is capped to the
 * inner width minus 12 dp, and detaching cancels and drops both animations.
 */
package com.dalsabex.base.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalsabex.base.ui.R;

import app.screen.DensityUtils;

public class SelectConditionView extends LinearLayout {

    public TextView conditionText;
    public ImageView arrowView;
    public RotateAnimation expandAnimation;
    public RotateAnimation collapseAnimation;
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (expandAnimation != null) {
            // After detaching, the next expandArrow or collapseArrow call builds the animation
            // again.
            expandAnimation.cancel();
            expandAnimation = null;
        }
        if (collapseAnimation != null) {
            collapseAnimation.cancel();
            collapseAnimation = null;
        }
    }

    public SelectConditionView(Context context) {
        this(context, null);
    }

    public SelectConditionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SelectConditionView);
        String condition_text = typedArray.getString(R.styleable.SelectConditionView_select_condition_text);
        typedArray.recycle();
        LayoutInflater.from(context).inflate(R.layout.layout_select_condition_view, this, true);
        conditionText = findViewById(R.id.tvCondition);
        arrowView = findViewById(R.id.ivCondition);
        setConditionText(condition_text);
        // In the layout preview, the label gets a fixed cap of 180 px.
        if (isInEditMode()) {
            conditionText.setMaxWidth(180);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // For example, width 300, padding 10 per side and a dpToPx(12) result of 36 give a label
        // cap of 244.
        int maxWidth = getWidth()-getPaddingLeft()-getPaddingRight()- DensityUtils.dpToPx(12);
        conditionText.setMaxWidth(maxWidth);
    }

    public void setConditionText(String text) {
        conditionText.setText(text);
    }

    @Override
    public void setSelected(boolean selected) {
        // An unchanged state returns early; a change only swaps the label state and the arrow
        // image, without any rotation.
        if (isSelected() == selected) {
            return;
        }
        super.setSelected(selected);
        if (selected) {
            conditionText.setSelected(true);
            arrowView.setImageResource(R.drawable.ic_arrow_down_check);
        } else {
            conditionText.setSelected(false);
            arrowView.setImageResource(R.drawable.ic_arrow_down_uncheck);
        }
    }
    //展开箭头
    public void expandArrow(){
        if (expandAnimation == null) {
            // Fill-after keeps the arrow at -180 degrees until collapseArrow runs, and each call
            // replays the same instance from 0.
            expandAnimation = new RotateAnimation(0f, -180f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            expandAnimation.setDuration(300);
            expandAnimation.setFillAfter(true);
        }
        arrowView.startAnimation(expandAnimation);
    }
    //收缩箭头
    public void collapseArrow(){
        if (collapseAnimation == null) {
            // Always starts from -180, so calling it without a prior expand makes the arrow jump
            // there before it turns back to 0.
            collapseAnimation = new RotateAnimation(-180f, 0f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            collapseAnimation.setDuration(300);
            collapseAnimation.setFillAfter(true);
        }
        arrowView.startAnimation(collapseAnimation);

    }
}
