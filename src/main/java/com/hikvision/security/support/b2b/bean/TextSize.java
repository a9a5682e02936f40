/*
 * Data binding adapter passing an int to TextView.setTextSize, which reads it as scaled pixels.
 */
package com.hikvision.security.support.b2b.bean;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;

public class TextSize {
	@BindingAdapter("android:textSize")
	public static void setTextSize(TextView view, int textSize){
		view.setTextSize(textSize);
	}
}
