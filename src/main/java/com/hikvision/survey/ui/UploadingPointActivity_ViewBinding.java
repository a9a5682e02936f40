/*
 * Binds the pending points screen. The constructor resolves each required view from the activity's
 * content and assigns it to the matching activity field. For the left text, right text and delete
 * bar it also attaches a click listener built from this binding and the activity. unbind nulls
 * those fields, detaches the three listeners and may run only once.
 */
package com.hikvision.survey.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hikvision.survey.R;

import app.common.survey.listener.UploadingPointDeleteClickListener;
import app.common.survey.listener.UploadingPointLeftTextClickListener;
import app.common.survey.listener.UploadingPointRightTextClickListener;

/**
 * 待上传点位列表界面
 */

public class UploadingPointActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null check to refuse a second call.
   */
  public UploadingPointActivity target;

  @UiThread
  public UploadingPointActivity_ViewBinding(UploadingPointActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or of the wrong type, so construction fails rather
    // than leaving a field null.
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.left_text, "field 'leftText' and method 'onViewClicked'");
    target.leftText = Utils.castView(view, R.id.left_text, "field 'leftText'", TextView.class);
    leftTextView = view;
    // Each clickable view is stored in a field before its listener is set, so unbind can reach it
    // later.
    view.setOnClickListener(new UploadingPointLeftTextClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.delete_uploading_point, "field 'deleteUploadingPoint' and method 'onViewClicked'");
    target.deleteUploadingPoint = Utils.castView(view, R.id.delete_uploading_point, "field 'deleteUploadingPoint'", RelativeLayout.class);
    deleteView = view;
    view.setOnClickListener(new UploadingPointDeleteClickListener(this, target));
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new UploadingPointRightTextClickListener(this, target));
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.noUploadingPoint = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noUploadingPoint'", LinearLayout.class);
    target.uploadingPointList = Utils.findRequiredViewAsType(source, R.id.uploading_point_list, "field 'uploadingPointList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadingPointActivity target = this.target;
    // A second unbind throws here instead of touching views that were already released. After the
    // fields are nulled, the listeners are detached so clicks no longer reach the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDataText = null;
    target.leftText = null;
    target.deleteUploadingPoint = null;
    target.title = null;
    target.rightText = null;
    target.toolbar = null;
    target.noUploadingPoint = null;
    target.uploadingPointList = null;

    ((View) this.leftTextView).setOnClickListener(null);
    this.leftTextView = null;
    ((View) this.deleteView).setOnClickListener(null);
    this.deleteView = null;
    ((View) this.rightTextView).setOnClickListener(null);
    this.rightTextView = null;
  }

  /**
   * Views that received click listeners, kept only so unbind can detach them.
   */
  public View leftTextView;
  public View deleteView;
  public View rightTextView;
}
