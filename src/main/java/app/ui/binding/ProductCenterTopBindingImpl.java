/*
 * Binds a product center tab: its name text and a text color chosen by the bean's select flag.
 * setItem stores the bean in mTopItem, sets bit 0x1 and requests a rebind. invalidateAll sets 0x2
 * for the initial bind. executeBindings snapshots and clears the flags, reads name and isSelect
 * when either bit is set, and applies the text and the color to the same view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hikvision.security.support.b2b.bean.TestColor;
import com.hikvision.security.support.bean.ProductCenterTopBean;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ProductCenterTopBindingImpl extends ProductCenterTopBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;
  // pending binding changes as bit flags
  public long mDirtyFlags = -1L;

  public ProductCenterTopBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The layout has one tagged view, the name text, found in slot 0; no view is looked up by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  public ProductCenterTopBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,
        (TextView) bindings[0]
        );
    this.nameView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override public void invalidateAll() {
    synchronized (this) {
      // The full-rebind bit, which passes the 0x3 mask in executeBindings even when no item has
      // been set.
      mDirtyFlags = 0x2L;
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
    // Id 33 goes to setItem with a cast to the DataBean; other ids return false and leave the
    // binding unchanged.
    if (33 == variableId) {
      setItem((ProductCenterTopBean.DataBean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public void setItem(@Nullable ProductCenterTopBean.DataBean Item) {
    this.mTopItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Defaults used when the item is null: no name, not selected, and a color of 0 until the
    // choice below.
    boolean itemSelect = false;
    java.lang.String itemName = null;
    int nameViewTextColor = 0;
    com.hikvision.security.support.bean.ProductCenterTopBean.DataBean item = mTopItem;

    // A null item gives a null name and itemSelect false, which picks 0xFF333333, so an empty tab
    // shows as unselected.
    if ((dirtyFlags & 0x3L) != 0) {
        if (item != null) {
          // read item.name
          itemName = item.getName();
          // read item.isSelect
          itemSelect = item.isSelect();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (itemSelect) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        // selected items get the highlight color, others dark grey
        nameViewTextColor = itemSelect ? 0xFFF02C38 : 0xFF333333;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.nameView, itemName);
        // The color goes through TestColor.setTextColor, not a framework adapter, after the text
        // is set on the same view.
        TestColor.setTextColor(this.nameView, nameViewTextColor);
    }
  }
}
