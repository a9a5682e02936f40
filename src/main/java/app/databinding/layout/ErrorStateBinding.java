/*
 * Binding for an error layout built on the image-plus-text base, with no variables to bind. The
 * short constructor maps views into three slots: slot 1 is the err_img image, slot 2 is the
 * tv_empty text and slot 0 is the outer LinearLayout. The long constructor assigns them and
 * requests a first rebind. The dirty flag only tracks whether a rebind is pending.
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
public class ErrorStateBinding extends ErrorImageTextBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.err_img, 1);
    sViewsWithIds.put(R.id.tv_empty, 2);
  }

  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public ErrorStateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 3 must cover the highest mapped slot, 2, plus slot 0 for the root-level layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ErrorStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
