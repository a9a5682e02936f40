/*
 * Draws its text with a strikethrough by setting flags on the view's own text paint once, in the
 * last constructor, which the other two constructors reach with a null attribute set and the
 * default text view style.
 */
package com.dalsabex.base.ui.textview;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text with a line through it, for a former price.
 */
public class DeleteLineTextView extends AppCompatTextView {

    public DeleteLineTextView(Context context) {
        this(context, null);
    }

    public DeleteLineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DeleteLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // OR-ing keeps the paint's existing flags, and anti-aliasing smooths the line.
        getPaint().setFlags(getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
