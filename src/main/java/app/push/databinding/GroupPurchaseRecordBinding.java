/*
 * Declares the views of a group-purchase message row and the item bound into it. The constructor
 * forwards the component, root view and observed-field count to ViewDataBinding, then keeps each
 * view reference for a subclass that fills and shows or hides them.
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

import app.push.message.GroupPurchaseItem;

public abstract class GroupPurchaseRecordBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout groupPurchaseContainer;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView buyersText;

  @NonNull
  public final TextView priceText;

  /**
   * Item currently shown; only the subclass setter also raises the dirty bits that trigger a
   * refresh.
   */
  @Bindable
  public GroupPurchaseItem mGroupPurchase;

  /**
   * A subclass supplies the views in this parameter order after mapping the inflated layout.
   */
  public GroupPurchaseRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout groupPurchaseContainer, Guideline guideLine, ImageView thumbImage,
      ImageView arrowImage, TextView descriptionText, TextView buyersText, TextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupPurchaseContainer = groupPurchaseContainer;
    this.guideLine = guideLine;
    this.thumbImage = thumbImage;
    this.arrowImage = arrowImage;
    this.descriptionText = descriptionText;
    this.buyersText = buyersText;
    this.priceText = priceText;
  }
}
