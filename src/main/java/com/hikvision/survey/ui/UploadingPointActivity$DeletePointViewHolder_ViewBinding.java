/*
 * Binds the delete-confirmation popup holder of the pending points screen. The constructor looks
 * up the confirm and cancel text views in the popup content, stores them on the holder and
 * attaches a click listener to each. unbind reverses all of this and may run only once.
 */
package com.hikvision.survey.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hikvision.survey.R;

import app.common.survey.listener.DeletePointCancelClickListener;
import app.common.survey.listener.DeletePointConfirmClickListener;

/**
 * 删除上传点位弹框
 */
public class UploadingPointActivity$DeletePointViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, and that null is how a second unbind is detected.
   */
  public UploadingPointActivity.DeletePointViewHolder target;

  @UiThread
  public UploadingPointActivity$DeletePointViewHolder_ViewBinding(UploadingPointActivity.DeletePointViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so the popup layout must contain both
    // confirm and cancel.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DeletePointConfirmClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DeletePointCancelClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadingPointActivity.DeletePointViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirm = null;
    target.cancel = null;

    ((View) this.confirmView).setOnClickListener(null);
    this.confirmView = null;
    ((View) this.cancelView).setOnClickListener(null);
    this.cancelView = null;
  }

  /**
   * Kept only so unbind can detach the click listeners set in the constructor.
   */
  public View confirmView;
  public View cancelView;
}
