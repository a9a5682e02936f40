/*
 * Shows a round check as one of two drawables and keeps the view's selected state matching the
 * image. A new view starts unchecked.
 */
package com.hikvision.photopicker.internal.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.hikvision.photopicker.R;

/**
 * The round check of the picker's "original" option: filled when checked.
 */
public class CheckRadioView extends AppCompatImageView {

    public CheckRadioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChecked(false);
    }

    public void setChecked(boolean checked) {
        // Keeping the selected state in step lets state-based styling follow the same value as the
        // drawable.
        setSelected(checked);
        setImageResource(checked ? R.drawable.photo_picker_check_on : R.drawable.photo_picker_check_off);
    }
}
