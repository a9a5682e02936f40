/*
 * Binds one order-detail item to its picture, name, price, quantity, subtitle and cash-rate views.
 * setItem stores the item, sets bit 0x1 under the object lock and requests a rebind;
 * executeBindings then takes and clears the flags under the same lock, reads each item field once
 * and writes all views together. The cash-rate view shows only for a positive rate, and the
 * subtitle hides only when its text is an empty string.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.support.nav.ImageBindings;

import com.hikvision.security.support.b2b.bean.OrderDetailBean;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.hikvision.security.support.R;

public class OrderItemBinding extends OrderItemBaseBinding  {

  @Nullable
  public static final IncludedLayouts includes = null;

  @Nullable
  public static final SparseIntArray viewsWithIds = null;

  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final TextView cashRateView;
  /**
   * Bit 0x1 means item changed and 0x2 means a full rebind; bits 0x4 to 0x20 only record the
   * branches taken in executeBindings().
   */
  public long dirtyFlags = -1L;

  public OrderItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The layout has seven bound views, so the bindings array has slots 0 to 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
  }
  /**
   * Slot 0 is the root, 1 the picture, 2 the price, 3 the subtitle, 4 the quantity, 5 the name and
   * 6 the cash rate; five go to the base class.
   */
  public OrderItemBinding(DataBindingComponent parent, View root, Object[] bindings) {
    super(parent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        );
    this.picView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.cashRateView = (TextView) bindings[6];
    this.cashRateView.setTag(null);
    this.nameView.setTag(null);
    this.priceView.setTag(null);
    this.quantityView.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    // Leaves the full-rebind bit set, so the first pass writes every view even before any item is
    // set.
    invalidateAll();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 2L;
    }
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id returns false so the caller knows this binding has no such variable.
    if (42 == variableId) {
      setItem((OrderDetailBean.DataBean.OrderItemsBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable OrderDetailBean.DataBean.OrderItemsBean item) {
    this.item = item;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(42);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (the field count passed up is 0), so there is never a field
    // change to act on.
    return false;
  }

  // pushes the bound order item into the views when it is dirty
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copy then clear under the lock: a setItem arriving afterwards sets the bit again and
    // schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean itemCashRatePositive = false;
    java.lang.String itemPicUrl = null;
    java.lang.String itemPrice = null;
    java.lang.String itemCashRateString = null;
    java.lang.String itemItemName = null;
    int itemQuantity = 0;
    float itemItemCashRate = 0.0f;
    com.hikvision.security.support.b2b.bean.OrderDetailBean.DataBean.OrderItemsBean item = this.item;
    java.lang.String quantityText = null;
    java.lang.String mainAndSubTitle = null;
    boolean mainAndSubTitleEmpty = false;
    int cashRateVisibility = 0;
    int subtitleVisibility = 0;

    if ((dirtyFlags & 0x3L) != 0) {

        // With a null item every value keeps its default (texts null, quantity 0, rate 0.0f), so
        // the quantity view reads the label followed by 0; quantity 3 gives the label followed by
        // 3.
        if (item != null) {
          // read item.price
          itemPrice = item.getPrice();
          // read item.itemName
          itemItemName = item.getItemName();
          // read item.itemPicUrl
          itemPicUrl = item.getItemPicUrl();
          // read item.itemCashRate
          itemItemCashRate = item.getItemCashRate();
          // read item.itemQuantity
          itemQuantity = item.getItemQuantity();
          // read item.mainAndSubTitle
          mainAndSubTitle = item.getMainAndSubTitle();
          // read item.itemCashRateString
          itemCashRateString = item.getItemCashRateString();
        }

        // read item.itemCashRate > 0
        itemCashRatePositive = (itemItemCashRate) > (0.0f);

        // quantity text resource followed by item.itemQuantity
        quantityText = nameView.getResources().getString(R.string.label_quantity) + itemQuantity;
      // A rate of 0.5f records 0x20 and makes the cash-rate view VISIBLE; zero or a negative rate
      // records 0x10 and makes it GONE.
      if((dirtyFlags & 0x3L) != 0) {
        if(itemCashRatePositive) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }
        // read item.mainAndSubTitle.isEmpty()
        mainAndSubTitleEmpty = ((mainAndSubTitle) != (null)) ? (mainAndSubTitle.isEmpty()) : (false);

      // A null subtitle counts as not empty, so the view stays VISIBLE with no text; only an empty
      // string records 0x8 and hides it with GONE.
      if((dirtyFlags & 0x3L) != 0) {
        if(mainAndSubTitleEmpty) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }
        // read item.itemCashRate > 0 ? View.VISIBLE : View.GONE
        cashRateVisibility = ((itemCashRatePositive) ? (View.VISIBLE) : (View.GONE));
        // read item.mainAndSubTitle.isEmpty() ? View.GONE : View.VISIBLE
        subtitleVisibility = ((mainAndSubTitleEmpty) ? (View.GONE) : (View.VISIBLE));
    }
    // Uses the same mask as the reads above, so either an item change or a full rebind writes all
    // six views together.
    if ((dirtyFlags & 0x3L) != 0) {
      ImageBindings.loadImage(this.picView, itemPicUrl);
      TextViewBindingAdapter.setText(this.cashRateView, itemCashRateString);
      this.cashRateView.setVisibility(cashRateVisibility);
      // nameView receives the item name and quantityView receives the quantity text.
      TextViewBindingAdapter.setText(this.nameView, itemItemName);
      TextViewBindingAdapter.setText(this.priceView, itemPrice);
      TextViewBindingAdapter.setText(this.quantityView, quantityText);
      TextViewBindingAdapter.setText(this.subtitleView, mainAndSubTitle);
      this.subtitleView.setVisibility(subtitleVisibility);
    }
  }
}
