/*
 * Binds one delivery bean to a row layout made of an image, a product name, a quantity line and a
 * delivery id line. setDelivery stores the bean, sets dirty bit 0x1 and requests a rebind, while
 * the constructor's invalidateAll sets bit 0x2 so the first bind runs even without a delivery.
 * executeBindings copies and clears the flags under the object's lock. If either bit was set, it
 * reads the bean and pushes its values into the four views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.support.nav.ImageBindings;

import com.hikvision.security.support.b2b.bean.LogisticsItemBean;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.hikvision.security.support.R;

public class DeliveryItemBindingImpl extends DeliveryItemBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;
  // pending binding changes as bit flags
  public long mDirtyFlags = -1L;

  public DeliveryItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings finds the layout's five views by their binding tags and returns them in an array
    // indexed by tag number; no view is found by resource id, because sViewsWithIds is null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public DeliveryItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Array slots versus fields: 0 is the root RelativeLayout, 1 the delivery id text, 2 the
    // image, 3 the quantity text and 4 the product name. The casts must follow these slots, not
    // the parameter order.
    super(bindingComponent, root, 0,
        (ImageView) bindings[2],
        (RelativeLayout) bindings[0],
        (TextView) bindings[3],
        (TextView) bindings[1],
        (TextView) bindings[4]
        );
    // Clears the tag each view carried for mapBindings, so the tags hold no binding markers
    // afterwards.
    this.containerLayout.setTag(null);
    this.imageView.setTag(null);
    this.productNameView.setTag(null);
    this.quantityView.setTag(null);
    this.deliveryIdView.setTag(null);
    setRootTag(root);
    // setRootTag registers this binding on the root view; invalidateAll then schedules the first
    // bind.
    invalidateAll();
  }

  @Override public void invalidateAll() {
    synchronized (this) {
      // Replaces any pending bits with the full-rebind bit, which executeBindings honours through
      // its 0x3 mask just like a delivery change.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override public boolean hasPendingBindings() {
    synchronized (this) {
      // A nonzero value means a bit was set by invalidateAll or setDelivery and executeBindings
      // has not cleared it yet, so a bind is still owed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 30 is accepted, and its value is cast to the delivery bean, so another type under
    // this id throws ClassCastException. Any other id returns false, telling the caller the
    // variable is not part of this layout.
    if (30 == variableId) {
      setDelivery((LogisticsItemBean.DataBean.SapDeliveriesBean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the local field count passed up is 0), so there is
    // never a field change to handle.
    return false;
  }

  public void setDelivery(@Nullable LogisticsItemBean.DataBean.SapDeliveriesBean Delivery) {
    this.mDelivery = Delivery;
    synchronized(this) {
      // Marks the delivery as changed. The pending bind in executeBindings() reads the field again.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking and zeroing the flags in one locked step means a setDelivery that arrives after
      // this point sets its bit again and causes another bind, so the change is not lost.
      mDirtyFlags = 0;
    }
    int deliveryNum = 0;
    java.lang.String deliveryDeliveryId = null;
    // The field is read once, so all four views come from the same bean even if setDelivery swaps
    // it during the bind.
    com.hikvision.security.support.b2b.bean.LogisticsItemBean.DataBean.SapDeliveriesBean delivery = mDelivery;
    java.lang.String stringInteger = null;
    java.lang.String deliveryProductName = null;
    java.lang.String stringProductQuantityQuantityView = null;
    java.lang.String deliveryPicUrl = null;
    java.lang.String stringDeliveryIdDeliveryIdView = null;

    // Mask 0x3 covers the delivery bit and the full-rebind bit. With a null delivery, num stays 0
    // and the strings stay null, so the quantity line is the label plus 0 and the id line is the
    // label plus the text null.
    if ((dirtyFlags & 0x3L) != 0) {
        if (delivery != null) {
          // read delivery.num
          deliveryNum = delivery.getNum();
          // read delivery.deliveryId
          deliveryDeliveryId = delivery.getDeliveryId();
          // read delivery.picUrl
          deliveryPicUrl = delivery.getPicUrl();
          // read delivery.productName
          deliveryProductName = delivery.getProductName();
        }
        // For example, num 3 becomes "3" and is appended directly after the quantity label, with
        // no separator added here.
        stringInteger = java.lang.Integer.toString(deliveryNum);
        // resource string followed by the quantity
        stringProductQuantityQuantityView = quantityView.getResources().getString(R.string.label_quantity) + stringInteger;
        // resource string followed by the delivery id
        stringDeliveryIdDeliveryIdView = deliveryIdView.getResources().getString(R.string.label_delivery_id) + deliveryDeliveryId;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // The picture URL goes to the ImageBindings helper unchanged, including null when no
        // delivery is set.
        ImageBindings.loadImage(this.imageView, deliveryPicUrl);
        TextViewBindingAdapter.setText(this.productNameView, deliveryProductName);
        TextViewBindingAdapter.setText(this.quantityView, stringProductQuantityQuantityView);
        TextViewBindingAdapter.setText(this.deliveryIdView, stringDeliveryIdDeliveryIdView);
    }
  }
}
