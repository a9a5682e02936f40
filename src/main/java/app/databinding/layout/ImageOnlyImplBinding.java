/*
 * Binding for a layout that shows only an image, with no variables. The short constructor maps the
 * view tree into two slots; the long one hands slot 1 to the base as the image, keeps slot 0 as a
 * LinearLayout and requests a first rebind. executeBindings takes and clears the pending flag
 * without touching any view.
 */
package app.databinding.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalsabex.base.ui.R;

/**
 * 只显示一张图片
 */
public class ImageOnlyImplBinding extends ImageOnlyBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Only err_img is mapped, to slot 1, so mapBindings is called with a count of 2: slot 0 for
    // the LinearLayout and slot 1 for the image.
    sViewsWithIds.put(R.id.err_img, 1);
  }

  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public ImageOnlyImplBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public ImageOnlyImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
    );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * The initial -1 counts as pending, like the 1 set by invalidateAll; only executeBindings brings
   * it back to 0.
   */
  public long mDirtyFlags = -1L;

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
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
