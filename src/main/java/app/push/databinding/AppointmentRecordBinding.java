/*
 * Declares the views of an appointment message row and the item bound into it. The constructor
 * passes the binding component, root view and observed-field count to ViewDataBinding, then stores
 * each view reference it is given; a subclass fills those views from the item.
 */
package app.push.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.push.message.AppointmentItem;

public abstract class AppointmentRecordBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout appointmentContainer;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView numberTitleText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView typeTitleText;

  /**
   * Item currently shown. The subclass setter writes it and marks the row dirty, so assigning this
   * field directly does not refresh the views.
   */
  @Bindable
  public AppointmentItem mAppointment;

  /**
   * The field count sizes the base class's table of observed fields; passing 1 leaves the single
   * slot, index 0, for the item's change listener.
   */
  public AppointmentRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout appointmentContainer, Guideline guideLine, ImageView arrowImage,
      TextView primaryText, TextView numberText, TextView numberTitleText, TextView secondaryText,
      TextView typeText, TextView typeTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appointmentContainer = appointmentContainer;
    this.guideLine = guideLine;
    this.arrowImage = arrowImage;
    this.primaryText = primaryText;
    this.numberText = numberText;
    this.numberTitleText = numberTitleText;
    this.secondaryText = secondaryText;
    this.typeText = typeText;
    this.typeTitleText = typeTitleText;
  }
}
