/*
 * Binds UpdateSceneTemplateActivity's views to the layout and gives the back text and the update
 * button their click listeners. A lookup fails with a message naming the field if a view is
 * missing or has the wrong type. unbind nulls the fields, detaches both listeners and throws if it
 * is called a second time.
 */
package com.hikvision.survey.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hikvision.survey.R;

import app.lib.survey.listener.BackClickListener;
import app.lib.survey.listener.UpdateClickListener;

public class UpdateSceneTemplateActivity_ViewBinding implements Unbinder {
  public UpdateSceneTemplateActivity target;

  /**
   * Kept only so unbind can detach the back listener.
   */
  public View viewLeftText;

  public View viewUpdateSceneTemplate;

  @UiThread
  public UpdateSceneTemplateActivity_ViewBinding(final UpdateSceneTemplateActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_text, "field 'leftText' and method 'onViewClicked'");
    target.leftText = Utils.castView(view, R.id.left_text, "field 'leftText'", TextView.class);
    viewLeftText = view;
    // Listener built from this binding and the activity; the update button gets its own listener
    // class below.
    view.setOnClickListener(new BackClickListener(this, target));
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.sceneTemplateList = Utils.findRequiredViewAsType(source, R.id.scene_template_list, "field 'sceneTemplateList'", RecyclerView.class);
    target.updateTextDescribe = Utils.findRequiredViewAsType(source, R.id.describe_update_text, "field 'updateTextDescribe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.update_scene_template, "field 'updateSceneTemplate' and method 'onViewClicked'");
    target.updateSceneTemplate = Utils.castView(view, R.id.update_scene_template, "field 'updateSceneTemplate'", TextView.class);
    viewUpdateSceneTemplate = view;
    view.setOnClickListener(new UpdateClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateSceneTemplateActivity target = this.target;
    // target also serves as the bound flag, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftText = null;
    target.title = null;
    target.rightText = null;
    target.toolbar = null;
    target.sceneTemplateList = null;
    target.updateTextDescribe = null;
    target.updateSceneTemplate = null;

    viewLeftText.setOnClickListener(null);
    viewLeftText = null;
    viewUpdateSceneTemplate.setOnClickListener(null);
    viewUpdateSceneTemplate = null;
  }
}
