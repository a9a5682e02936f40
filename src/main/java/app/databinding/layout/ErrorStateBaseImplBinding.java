/*
 * Concrete binding for an error layout that has no bound variables. The short constructor maps the
 * inflated tree into a three-slot array; the long one passes slots 1 and 2 to the base as image
 * and text views, keeps slot 0 as a LinearLayout, then schedules the first rebind. executeBindings
 * only clears the pending flag.
 */
package app.databinding.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalsabex.base.ui.R;

/**
 * 错误提示
 */
public class ErrorStateBaseImplBinding extends ErrorStateBaseBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // The two ids map to slots 1 and 2, which the constructor casts to ImageView and TextView. The
    // count of 3 passed to mapBindings leaves slot 0 for the outer LinearLayout.
    sViewsWithIds.put(R.id.err_img, 1);
    sViewsWithIds.put(R.id.tv_empty, 2);
  }

  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public ErrorStateBaseImplBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ErrorStateBaseImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The field count is 0 because nothing is observed, which matches onFieldChange always
    // returning false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * The field starts at -1, so hasPendingBindings is true even before invalidateAll sets it to 1;
   * executeBindings resets it to 0.
   */
  public long mDirtyFlags = -1L;

  /**
   * 更新
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * 绑定数据
   */
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
