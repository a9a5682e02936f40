/*
 * Declares the view holder for a SelriRio message row: container, guideline, arrow icon and five
 * text views, plus the bound SelriRioItem. SelriRioBindingImpl passes each view in from its
 * bindings array and assigns the item through its setter.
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

import app.push.message.SelriRioItem;

public abstract class AbstractSelriRioBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView deadlineTitle;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView actionText;

  /**
   * Read by SelriRioBindingImpl's binding pass for the time, name, content and action texts and
   * for the date bar; a null value makes that pass clear them all.
   */
  @Bindable
  public SelriRioItem mSelriRio;

  public AbstractSelriRioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, Guideline guideline, ImageView arrowIcon, TextView timeText,
      TextView deadlineTitle, TextView contentText, TextView nameText, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.guideline = guideline;
    this.arrowIcon = arrowIcon;
    this.timeText = timeText;
    this.deadlineTitle = deadlineTitle;
    this.contentText = contentText;
    this.nameText = nameText;
    this.actionText = actionText;
  }
}
