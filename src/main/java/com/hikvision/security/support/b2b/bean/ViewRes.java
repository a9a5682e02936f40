/*
 * Data binding adapter treating an int background value as a resource id and loading it.
 */
package com.hikvision.security.support.b2b.bean;

import android.view.View;

import androidx.databinding.BindingAdapter;

public class ViewRes {
	@BindingAdapter("android:background")
	public static void setBackground(View view, int resid){
		view.setBackgroundResource(resid);
	}
}
