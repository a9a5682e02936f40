/*
 * Binds the delete-confirmation popup's two text views into a DeleteProjectViewHolder. Each
 * required view is looked up in the source view, cast to TextView, stored on the holder and kept
 * in this binding. It then gets a click listener object constructed with this binding and the
 * holder. unbind drops only the holder reference.
 */
package com.hikvision.survey.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import bindings.internal.ButterKnifeUtils;

import com.hikvision.survey.R;

import app.lib.survey.listener.DeleteConfirmClickListener;
import app.lib.survey.listener.DeleteCancelClickListener;

public class UploadingProjectActivity$DeleteProjectViewHolder_ViewBinding implements Unbinder {
  public UploadingProjectActivity.DeleteProjectViewHolder target;

  public View cancelView;

  public View confirmView;

  @UiThread
  public UploadingProjectActivity$DeleteProjectViewHolder_ViewBinding(
      final UploadingProjectActivity.DeleteProjectViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout has no view with this id, so
    // the popup layout must contain both confirm and cancel.
    view = ButterKnifeUtils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = ButterKnifeUtils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DeleteConfirmClickListener(this, target));
    view = ButterKnifeUtils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = ButterKnifeUtils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DeleteCancelClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    target = null;

  }
}
