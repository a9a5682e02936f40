/*
 * Binds every view field of UploadingProjectActivity from its inflated layout and attaches click
 * listener objects to the left text, right text and delete bar. The constructor must run before
 * the activity touches any bound field. unbind reverses it by nulling the activity's fields and
 * detaching the three listeners, and it may be called only once.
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

import bindings.internal.ButterKnifeUtils;

import com.hikvision.survey.R;

import app.lib.survey.listener.LeftTextClickListener2;
import app.lib.survey.listener.RightTextClickListener2;
import app.lib.survey.listener.DeleteViewClickListener;

public class UploadingProjectActivity_ViewBinding implements Unbinder {
  public UploadingProjectActivity target;

  /**
   * The three clickable views are kept here so that unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  public View deleteView;

  public View rightTextView;

  public View leftTextView;

  @UiThread
  public UploadingProjectActivity_ViewBinding(final UploadingProjectActivity target, View source) {
    // Stored first so that unbind can later find the activity whose fields it clears.
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step for views that need no listener. For
    // clickable views the lookup and cast are split, so the same View can also be stored and given
    // a listener.
    target.toolbar = ButterKnifeUtils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.noUploadingProject = ButterKnifeUtils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noUploadingProject'", LinearLayout.class);
    // The description string goes into the error raised when the id is absent from the layout.
    view = ButterKnifeUtils.findRequiredView(source, R.id.left_text, "field 'leftText' and method 'onViewClicked'");
    target.leftText = ButterKnifeUtils.castView(view, R.id.left_text, "field 'leftText'", TextView.class);
    leftTextView = view;
    view.setOnClickListener(new LeftTextClickListener2(this, target));
    view = ButterKnifeUtils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked'");
    target.rightText = ButterKnifeUtils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new RightTextClickListener2(this, target));
    target.title = ButterKnifeUtils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = ButterKnifeUtils.findRequiredView(source, R.id.delete_uploading_project, "field 'deleteUploadingProject' and method 'onViewClicked'");
    target.deleteUploadingProject = ButterKnifeUtils.castView(view, R.id.delete_uploading_project, "field 'deleteUploadingProject'", RelativeLayout.class);
    deleteView = view;
    view.setOnClickListener(new DeleteViewClickListener(this, target));
    target.noDataText = ButterKnifeUtils.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
    target.uploadingProjectLayout = ButterKnifeUtils.findRequiredViewAsType(source, R.id.uploading_project_layout, "field 'uploadingProjectLayout'", LinearLayout.class);
    target.uploadingProjectCount = ButterKnifeUtils.findRequiredViewAsType(source, R.id.uploading_project_count, "field 'uploadingProjectCount'", TextView.class);
    target.uploadingProjectList = ButterKnifeUtils.findRequiredViewAsType(source, R.id.uploading_project_list, "field 'uploadingProjectList'", RecyclerView.class);
    target.uploadingFailedProjectLayout = ButterKnifeUtils.findRequiredViewAsType(source, R.id.uploading_failed_project_layout, "field 'uploadingFailedProjectLayout'", LinearLayout.class);
    target.uploadingFailedProjectCount = ButterKnifeUtils.findRequiredViewAsType(source, R.id.uploading_failed_project_count, "field 'uploadingFailedProjectCount'", TextView.class);
    target.uploadingFailedProjectList = ButterKnifeUtils.findRequiredViewAsType(source, R.id.uploading_failed_project_list, "field 'uploadingFailedProjectList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadingProjectActivity target = this.target;
    // A second unbind throws here because the first set target to null. The check also keeps the
    // listener clearing below from running on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.noUploadingProject = null;
    target.leftText = null;
    target.rightText = null;
    target.title = null;
    target.deleteUploadingProject = null;
    target.noDataText = null;
    target.uploadingProjectLayout = null;
    target.uploadingProjectCount = null;
    target.uploadingProjectList = null;
    target.uploadingFailedProjectLayout = null;
    target.uploadingFailedProjectCount = null;
    target.uploadingFailedProjectList = null;

    // Setting a null listener drops the listener objects, which were constructed with this binding
    // and the activity.
    leftTextView.setOnClickListener(null);
    leftTextView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
