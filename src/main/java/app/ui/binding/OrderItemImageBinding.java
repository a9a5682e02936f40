/*
 * Binds an order item's picture URL into the single ImageView that forms the whole layout, through
 * ImageBindings.loadImage. It extends MineOrderItemBinding, whose mOrderItem and mOrderNo fields
 * it writes. setOrderItem sets dirty bit 0x2 and invalidateAll sets 0x4. executeBindings snapshots
 * and clears the flags, and loads the image when either bit of mask 0x6 is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.support.nav.ImageBindings;
import androidx.databinding.DataBindingComponent;

public class OrderItemImageBinding extends MineOrderItemBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;
  @NonNull
  public final ImageView imageView;
  // pending binding changes as bit flags
  public long mDirtyFlags = -1L;

  public OrderItemImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  public OrderItemImageBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    // Slot 0 of the one-slot array is the root itself, which is the ImageView, so its binding tag
    // is cleared right after.
    imageView = (ImageView) bindings[0];
    imageView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override public void invalidateAll() {
    synchronized (this) {
      // Sets only the full-rebind bit (0x4). This replaces any pending bits, so the next executeBindings()
      // rebinds everything.
      mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 80 is cast to String and handed to setLabel, and id 42 is cast to the order item bean;
    // every other id returns false.
    if (80 == variableId) {
      setLabel((String) variable);
    } else if (42 == variableId) {
      setOrderItem((com.hikvision.security.support.b2b.bean.MineOrderBean.DataBean.OrderItemsBean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public void setLabel(@Nullable String Label) {
    this.mOrderNo = Label;
  }

  public void setOrderItem(@Nullable com.hikvision.security.support.b2b.bean.MineOrderBean.DataBean.OrderItemsBean OrderItem) {
    this.mOrderItem = OrderItem;
    synchronized(this) {
      // Bit 0x2 marks the order item as changed. It is set under the lock so that a concurrent executeBindings()
      // either sees it or clears it atomically.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(42);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String orderItemItemPicUrl = null;
    // The field is read once, so the image URL comes from one consistent bean even if setOrderItem
    // runs during the bind.
    com.hikvision.security.support.b2b.bean.MineOrderBean.DataBean.OrderItemsBean orderItem = mOrderItem;

    // Mask 0x6 is the order item bit 0x2 OR the full-rebind bit 0x4; no method here sets bit 0x1.
    if ((dirtyFlags & 0x6L) != 0) {
        if (orderItem != null) {
          // read orderItem.itemPicUrl
          orderItemItemPicUrl = orderItem.getItemPicUrl();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // With a null order item, loadImage receives a null URL.
        ImageBindings.loadImage(this.imageView, orderItemItemPicUrl);
    }
  }
}
