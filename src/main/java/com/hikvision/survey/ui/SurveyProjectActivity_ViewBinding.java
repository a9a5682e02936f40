/*
 * Connects SurveyProjectActivity's view fields to the inflated layout and wires up its click
 * handling. The constructor looks up each view by id through ButterKnife's Utils, which fails with
 * a message naming the field if the view is missing or has the wrong type, and stores the view in
 * the activity's field. Views that also take clicks are kept in this object's own fields and given
 * a listener built from this binding and the activity. unbind reverses both steps and can run only
 * once.
 */
package com.hikvision.survey.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

import app.lib.survey.listener.LeftTextClickListener;
import app.lib.survey.listener.RightTextClickListener;
import app.lib.survey.listener.SearchClickListener;
import app.lib.survey.listener.TemplateClickListener;
import app.lib.survey.listener.TitleClickListener;
import app.lib.survey.listener.UploadProjectClickListener;
import app.lib.survey.listener.UploadingCountClickListener;

public class SurveyProjectActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; once it is null, the binding counts as released.
   */
  public SurveyProjectActivity target;

  public View viewRightText;

  public View viewLeftText;

  public View viewEditSearch;

  public View viewTitle;

  public View viewUploadProject;

  public View viewUploadingCount;

  public View viewUpdatePointTemplateLayout;

  @UiThread
  public SurveyProjectActivity_ViewBinding(final SurveyProjectActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found untyped first and then cast, so one
    // reference both fills the activity field and receives a listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.projectList = Utils.findRequiredViewAsType(source, R.id.project_list, "field 'projectList'", RecyclerView.class);
    target.noProject = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noProject'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'editSearch' and method 'onViewClicked'");
    target.editSearch = Utils.castView(view, R.id.edit_search, "field 'editSearch'", EditText.class);
    viewEditSearch = view;
    // Each clickable id gets its own listener class, built with this binding and the activity.
    view.setOnClickListener(new SearchClickListener(this, target));
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", RelativeLayout.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onViewClicked'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    viewTitle = view;
    view.setOnClickListener(new TitleClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.left_text, "field 'leftText' and method 'onViewClicked'");
    target.leftText = Utils.castView(view, R.id.left_text, "field 'leftText'", TextView.class);
    viewLeftText = view;
    view.setOnClickListener(new LeftTextClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    viewRightText = view;
    view.setOnClickListener(new RightTextClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.upload_project, "field 'uploadProject' and method 'onViewClicked'");
    target.uploadProject = Utils.castView(view, R.id.upload_project, "field 'uploadProject'", RelativeLayout.class);
    viewUploadProject = view;
    view.setOnClickListener(new UploadProjectClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.uploading_count, "field 'uploadingCount' and method 'onViewClicked'");
    target.uploadingCount = Utils.castView(view, R.id.uploading_count, "field 'uploadingCount'", RelativeLayout.class);
    viewUploadingCount = view;
    view.setOnClickListener(new UploadingCountClickListener(this, target));
    target.editClean = Utils.findRequiredViewAsType(source, R.id.edit_clean, "field 'editClean'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.update_point_template_layout, "field 'updatePointTemplateLayout' and method 'onViewClicked'");
    target.updatePointTemplateLayout = Utils.castView(view, R.id.update_point_template_layout, "field 'updatePointTemplateLayout'", RelativeLayout.class);
    viewUpdatePointTemplateLayout = view;
    view.setOnClickListener(new TemplateClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SurveyProjectActivity target = this.target;
    // A second unbind throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled first; then the click listeners are detached and the held
    // views released.
    target.toolbar = null;
    target.projectList = null;
    target.noProject = null;
    target.editSearch = null;
    target.searchView = null;
    target.main = null;
    target.title = null;
    target.leftText = null;
    target.rightText = null;
    target.uploadProject = null;
    target.uploadingCount = null;
    target.editClean = null;
    target.updatePointTemplateLayout = null;

    viewEditSearch.setOnClickListener(null);
    viewEditSearch = null;
    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewLeftText.setOnClickListener(null);
    viewLeftText = null;
    viewRightText.setOnClickListener(null);
    viewRightText = null;
    viewUploadProject.setOnClickListener(null);
    viewUploadProject = null;
    viewUploadingCount.setOnClickListener(null);
    viewUploadingCount = null;
    viewUpdatePointTemplateLayout.setOnClickListener(null);
    viewUpdatePointTemplateLayout = null;
  }
}
