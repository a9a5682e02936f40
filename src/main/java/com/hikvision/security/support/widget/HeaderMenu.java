/*
 * Wraps a title bar made of a title TextView and left, right and extra buttons, all found by fixed
 * ids, and exposes setters for listeners, visibility, enabled state, text and backgrounds. The
 * one-argument constructor looks the ids up in the window, so it must run after the content view
 * is set. The two-argument constructor searches only the given view. Lookups run once in the
 * constructor; an id not found leaves a null field, and its setters then throw
 * NullPointerException.
 */
package com.hikvision.security.support.widget;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import app.core.view.ViewUtils;
import com.hikvision.security.support.R;

public class HeaderMenu {
	private TextView tvTitle;
	private Button btnLeft;
	private Button btnRight;
	private Button btnExtra;
	/**
	 * Used for id lookups by the one-argument constructor and, in both modes, for the Context that
	 * loads drawables in setLeftBG.
	 */
	private Window mWindow;

	public HeaderMenu(Window window) {
		this.mWindow = window;
		initView();
	}

	public HeaderMenu(Window window, View view) {
		this.mWindow = window;
		initView(view);
	}

	private void initView() {
		this.btnLeft = ((Button) findViewById(R.id.btn_left));
		this.btnRight = ((Button) findViewById(R.id.btn_right));
		this.btnExtra = ((Button) findViewById(R.id.btn_extra));
		this.tvTitle = ((TextView) findViewById(R.id.tv_title));
	}
	
	private void initView(View v) {
		this.btnLeft = ((Button) v.findViewById(R.id.btn_left));
		this.btnRight = ((Button) v.findViewById(R.id.btn_right));
		this.btnExtra = ((Button) v.findViewById(R.id.btn_extra));
		this.tvTitle = ((TextView) v.findViewById(R.id.tv_title));
	}

	public void setLeftClickListener(
			View.OnClickListener leftClickListener) {
		this.btnLeft.setOnClickListener(leftClickListener);
	}

	public void setRightClickListener(
			View.OnClickListener rightClickListener) {
		this.btnRight.setOnClickListener(rightClickListener);
	}

	public void setRightLongClickListener(
			View.OnLongClickListener rightLongClickListener) {
		this.btnRight.setOnLongClickListener(rightLongClickListener);
	}

	/**
	 * Takes View.VISIBLE, INVISIBLE or GONE; the other toggle methods work the same way.
	 */
	public void toggleLeft(int visibility) {
		this.btnLeft.setVisibility(visibility);
	}

	public void toggleRight(int visibility) {
		this.btnRight.setVisibility(visibility);
	}

	/**
	 * 控制右边按钮是否可点击
	 */
	public void setRightEnable(boolean enabled) {
		this.btnRight.setEnabled(enabled);
	}

	public void setExtraClickListener(
			View.OnClickListener extraClickListener) {
		this.btnExtra.setOnClickListener(extraClickListener);
	}

	public void setExtraLongClickListener(
			View.OnLongClickListener extraLongClickListener) {
		this.btnExtra.setOnLongClickListener(extraLongClickListener);
	}

	public void toggleExtra(int visibility) {
		this.btnExtra.setVisibility(visibility);
	}

	public void setExtraEnabled(boolean enabled) {
		this.btnExtra.setEnabled(enabled);
	}

	/**
	 * The String overload goes through ViewUtils.setText; the int overload sets a string resource
	 * directly.
	 */
	public void setTitle(String title) {
		ViewUtils.setText(this.tvTitle, title);
	}

	public void setTitleMaxEms(int maxEms) {
		this.tvTitle.setMaxEms(maxEms);
	}

	public void setTitle(int resid) {
		this.tvTitle.setText(resid);
	}

	public void setLeftBG(int resId) {
		this.btnLeft.setBackgroundResource(resId);
	}

	public void setLeftBG(int imgResId, int txtResId) {
		// Bounds are set to the drawable's minimum size because setCompoundDrawables does not size
		// the drawable itself; the icon is placed left of the text and the button background is
		// unchanged.
		Drawable drawable = mWindow.getContext().getResources()
				.getDrawable(imgResId);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		this.btnLeft.setCompoundDrawables(drawable, null, null, null);
		this.btnLeft.setText(txtResId);
	}

	public void setLeftBG(int imgResId, String txt) {
		Drawable drawable = mWindow.getContext().getResources()
				.getDrawable(imgResId);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		this.btnLeft.setCompoundDrawables(drawable, null, null, null);
		this.btnLeft.setText(txt);
	}

	public void setRightBG(int resId) {
		this.btnRight.setBackgroundResource(resId);
	}

	public void setRightTxt(int resId) {
		this.btnRight.setText(resId);
	}

	public void setRightTxt(CharSequence txt) {
		this.btnRight.setText(txt);
	}

	public void setExtraTxt(CharSequence txt) {
		this.btnExtra.setText(txt);
	}

	public void setExtraBG(int resId) {
		this.btnExtra.setBackgroundResource(resId);
	}

	public void setExtraTxt(int resId) {
		this.btnExtra.setText(resId);
	}

	/**
	 * Clears the text and shows the resource as the title's background instead.
	 */
	public void setLogo(int resId) {
		this.tvTitle.setText("");
		this.tvTitle.setTextSize(2.1311652E09F);
		this.tvTitle.setBackgroundResource(resId);
	}

	/**
	 * Used only by the no-argument initView; searches the whole window.
	 */
	private View findViewById(int id) {
		return this.mWindow.findViewById(id);
	}
}
