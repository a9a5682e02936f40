package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.support.nav.ImageBindings;

import com.hikvision.security.support.b2b.bean.CartBean;
import androidx.databinding.DataBindingComponent;

/**
 * Cart row that shows only the item picture; the item itself is kept in itemsBean.
 */
public class CartItemBinding2 extends CartItemBaseBinding  {

  @Nullable
  public static final IncludedLayouts includes = null;

  @Nullable
  public static final SparseIntArray viewsWithIds = null;

  @NonNull
  public final ImageView picView;
  /**
   * Starts with every bit set, so the first executeBindings() call always pushes the views. Bit 0x1 means the
   * item changed and 0x2 means a full rebind.
   */
  public long dirtyFlags = -1L;

  public CartItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 1 is the number of views the layout binding array holds; picView sits at index 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
  }
  public CartItemBinding2(DataBindingComponent parent, View root, Object[] bindings) {
    super(parent, root, 0
    );
    this.picView = (ImageView) bindings[0];
    // The tag is cleared so the view no longer carries the layout marker once it is bound.
    this.picView.setTag(null);
    setRootTag(root);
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
      // Full rebind: sets the 0x2 bit, which executeBindings() reads through the 0x3 mask.
      dirtyFlags = 2L;
    }
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 88 is known; any other id returns false and leaves the item unchanged.
    if (88 == variableId) {
      setItem((CartBean.DataBean.ItemsBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable CartBean.DataBean.ItemsBean item) {
    this.itemsBean = item;
    synchronized(this) {
      // Set under the lock so a executeBindings() call running at the same time cannot drop the bit while
      // reading and clearing the flags.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(88);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // pushes the bound item into the views when it is dirty
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Flags are copied and cleared together, so a change that arrives during the rebind marks
      // the binding dirty again.
      this.dirtyFlags = 0;
    }
    java.lang.String itemPicUrl = null;
    com.hikvision.security.support.b2b.bean.CartBean.DataBean.ItemsBean item = this.itemsBean;

    if ((dirtyFlags & 0x3L) != 0) {

        if (item != null) {
          // read item.picUrl
          itemPicUrl = item.getPicUrl();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // A null item gives a null URL, and that null still goes to the image loader.
      ImageBindings.loadImage(this.picView, itemPicUrl);
    }
  }
}
