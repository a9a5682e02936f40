/*
 * Shows a loading dialog whose content is inflated from a layout holding an animated image and an
 * optional text line. onCreate builds the view and keeps the image's AnimationDrawable, show
 * starts that animation, and dismiss stops it. mMessage must be set before the first show for the
 * text to appear.
 */
package com.hikvision.security.support.consult.picture;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hikvision.aop.R;

public class TestDialog extends AlertDialog {

	/**
	 * Read only in onCreate, so changing it after the dialog was first created leaves the shown
	 * text as it was.
	 */
	public String mMessage;
	public Context context;
	public AnimationDrawable mAnimationDrawable;
	public ImageView mImageView;

	public TestDialog(Context ctx, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(ctx, cancelable, cancelListener);
		init();
		this.context = ctx;
	}

	public TestDialog(Context ctx, int themeResId) {
		super(ctx, themeResId);
		init();
		this.context = ctx;
	}

	public TestDialog(Context ctx) {
		super(ctx);
		init();
		this.context = ctx;
	}

	private void init() {
	}

	@Override
	public void dismiss() {
		super.dismiss();
		// mAnimationDrawable and mImageView are only set in onCreate, so a dialog that was never
		// shown has nothing to stop here.
		if (mAnimationDrawable != null) {
			mAnimationDrawable.stop();
			mImageView.clearAnimation();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LayoutInflater inflater = LayoutInflater.from(context);
		LinearLayout container = (LinearLayout) inflater.inflate(R.layout.default_loading_on_dialog, null);
		setContentView(container);
		mImageView = (ImageView) container.findViewById(R.id.img_page_loading);
		if (mMessage != null) {
			TextView textView = (TextView) container.findViewById(R.id.tv_loading_text);
			textView.setText(mMessage);
		}
		// The layout's image drawable must be an AnimationDrawable, or this cast throws
		// ClassCastException when the dialog is created.
		mAnimationDrawable = (AnimationDrawable) mImageView.getDrawable();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
	}

	@Override
	public void show() {
		// On the first show, super.show runs onCreate, so mAnimationDrawable is set before start
		// is called.
		super.show();
		mAnimationDrawable.start();
	}
}
