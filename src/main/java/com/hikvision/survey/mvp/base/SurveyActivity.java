/*
 * Activity base that fixes the setup order for subclasses. onCreate sets the layout from
 * getLayoutId, binds ButterKnife views and fills the shared context fields. It then calls
 * beforeViewsInit, bindListeners, initViews, onViewsReady and initData in that order. Any
 * touch-down also hides the soft keyboard for the focused view.
 */
package com.hikvision.survey.mvp.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import common.ui.helper.ProgressHelper;

public abstract class SurveyActivity extends AppCompatActivity {

  public Unbinder unbinder;
  public Context context;
  public Activity activity;
  public LayoutInflater layoutInflater;

  public Dialog dialog;
  public Window window;
  public ProgressHelper progressHelper;
  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    // 按下时收起软键盘
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      // Only a focused view has a window token to close the keyboard against; with nothing focused
      // the keyboard is left as it is.
      View v = getCurrentFocus();
      if (v != null) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
      }
    }
    return super.dispatchTouchEvent(event);
  }

  @Override
  public void finish() {
    super.finish();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before ButterKnife.bind, which looks up views in it, and both must
    // come before the hooks below that use those views.
    setContentView(getLayoutId());
    window = getWindow();
    progressHelper = new ProgressHelper(this);
    unbinder = ButterKnife.bind(this);
    initContext();

    beforeViewsInit();
    bindListeners();
    initViews();
    onViewsReady();
    initData();
  }


  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void startActivity(Intent intent) {
    super.startActivity(intent);
  }

  @Override
  public void startActivityForResult(Intent intent, int requestCode) {
    super.startActivityForResult(intent, requestCode);
  }

  /**
   * Being final, this always points context and activity at this instance; it runs before every
   * hook, so they can rely on these fields.
   */
  public final void initContext() {
    context = this;
    activity = this;
    layoutInflater = LayoutInflater.from(context);
  }

  public void beforeViewsInit() {
  }

  public abstract void bindListeners();

  public void onViewsReady() {
  }

  /**
   * 子类重写此方法可在presenter初始化完成及M、V层绑定完成后回调
   */
  public void afterPresenterAttached() {
  }

  public abstract void initViews();

  public abstract void initData();

  public abstract int getLayoutId();
}
