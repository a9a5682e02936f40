/*
 * Data binding adapter letting layouts set a TextView text color from an int expression.
 */
package com.hikvision.security.support.b2b.bean;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;

public class TestColor {
	@BindingAdapter("android:textColor")
	public static void setTextColor(TextView view, int color){
		view.setTextColor(color);
	}
}
