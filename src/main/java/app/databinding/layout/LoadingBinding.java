/*
 * Binding for a loading layout with a progress bar and a text view, and no variables.
 * loading_progress and loading_text map to slots 1 and 2, which the long constructor casts to
 * ProgressBar and TextView for the base; slot 0 becomes the LinearLayout. The constructor ends
 * with invalidateAll, so a rebind is pending, but executeBindings only clears that pending state.
 */
package app.databinding.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalsabex.base.ui.R;

/**
 * 正在加载
 *
 */
public class LoadingBinding extends LoadingBindingBase {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.loading_progress, 1);
    sViewsWithIds.put(R.id.loading_text, 2);
  }

  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public LoadingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 3 has to match the slots read by the long constructor, 0 through 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public LoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The field count of 0 means nothing is observed, so onFieldChange has no case to handle and
    // returns false.
    super(bindingComponent, root, 0
        , (android.widget.ProgressBar) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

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
    // The flags are read and zeroed under the lock, and hasPendingBindings reads them under the
    // same lock, so it turns false once this runs.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
