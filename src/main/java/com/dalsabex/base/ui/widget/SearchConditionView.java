/*
 * Compound control inflated from a layout that holds a condition label and an arrow icon, with the
 * label text taken from the condition_text attribute. setSelected switches the label's selected
 * state and the arrow image, then rotates the arrow to -180 degrees when selected or back to 0
 * when deselected. Each rotation is created lazily and reused. When window focus changes, the
 * label's maximum width is capped to the inner width minus 12 dp. Detaching cancels and drops both
 * animations.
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

public class SearchConditionView extends LinearLayout {

    public TextView conditionText;
    public ImageView arrowView;
    public RotateAnimation expandAnimation;
    public RotateAnimation collapseAnimation;
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (expandAnimation != null) {
            // Dropped animations are rebuilt on the next setSelected call that needs them.
            expandAnimation.cancel();
            expandAnimation = null;
        }
        if (collapseAnimation != null) {
            collapseAnimation.cancel();
            collapseAnimation = null;
        }
    }

    public SearchConditionView(Context context) {
        this(context, null);
    }

    public SearchConditionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchConditionView);
        String condition_text = typedArray.getString(R.styleable.SearchConditionView_condition_text);
        typedArray.recycle();
        LayoutInflater.from(context).inflate(R.layout.layout_search_condition_view, this, true);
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
        // The width is known by the time focus changes. For example, width 300, padding 10 per
        // side and a dpToPx(12) result of 36 give 244.
        int maxWidth = getWidth()-getPaddingLeft()-getPaddingRight()- DensityUtils.dpToPx(12);
        conditionText.setMaxWidth(maxWidth);
    }

    public void setConditionText(CharSequence text) {
        conditionText.setText(text);
    }

    public String getConditionText() {
        // Returns the label's current text as a String.
        return conditionText.getText().toString();
    }

    @Override
    public void setSelected(boolean selected) {
        // Returning early on an unchanged state keeps the arrow from replaying its rotation.
        if (isSelected() == selected) {
            return;
        }
        super.setSelected(selected);
        if (selected) {
            conditionText.setSelected(true);
            // The image is swapped before the rotation starts, so the new icon is the one that
            // turns.
            arrowView.setImageResource(R.drawable.img_select_bottom);
            if (expandAnimation == null) {
                expandAnimation = new RotateAnimation(0f, -180f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                expandAnimation.setDuration(300);
                // Fill-after keeps the arrow at -180 degrees once the rotation ends, until the
                // collapse rotation replaces it.
                expandAnimation.setFillAfter(true);
            }
            arrowView.startAnimation(expandAnimation);
        } else {
            conditionText.setSelected(false);
            arrowView.setImageResource(R.drawable.img_unselect_bottom);

            if (collapseAnimation == null) {
                // Starts at -180 so it reverses the expand rotation and leaves the arrow back at
                // 0.
                collapseAnimation = new RotateAnimation(-180f, 0f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                collapseAnimation.setDuration(300);
                collapseAnimation.setFillAfter(true);
            }
            arrowView.startAnimation(collapseAnimation);
        }
    }
}
