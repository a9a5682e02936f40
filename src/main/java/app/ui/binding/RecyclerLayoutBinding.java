/*
 * Maps a layout's views by resource id onto RecyclerItemBinding's fields: an image, a
 * RecyclerView, a RelativeLayout container and a text view. It also keeps its own root layout.
 * Only the root is found by its binding tag. The dirty-flag cycle still runs, with invalidateAll
 * setting 1 and executeBindings clearing it, so hasPendingBindings turns false after each bind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hikvision.aop.R;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for a layout with a back image, a title text, a seckill container and a recycler view.
 * It has no bindable variables, so its executeBindings() only clears the dirty flags.
 */
public class RecyclerLayoutBinding extends RecyclerItemBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each resource id names the array slot mapBindings fills. For example, the seckill layout
    // goes to slot 1. The ids come from two different R classes.
    sViewsWithIds.put(com.hikvision.security.support.R.id.layout_seckill, 1);
    sViewsWithIds.put(R.id.img_back, 2);
    sViewsWithIds.put(R.id.emptyText, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
  }
  @NonNull
  public final android.widget.RelativeLayout rootLayout;
  // pending binding changes as bit flags
  public long mDirtyFlags = -1L;

  public RecyclerLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public RecyclerLayoutBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots passed to the super constructor: 2 image, 4 RecyclerView, 1 seckill container, 3 text
    // view.
    super(bindingComponent, root, 0,
        (android.widget.ImageView) bindings[2],
        (androidx.recyclerview.widget.RecyclerView) bindings[4],
        (android.widget.RelativeLayout) bindings[1],
        (android.widget.TextView) bindings[3]
        );
    // Slot 0 is the root, found by tag rather than by id, so its tag is cleared after the lookup.
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override public void invalidateAll() {
    synchronized (this) {
      // Bit 1 is the only flag this class uses; it stays set until executeBindings zeroes it.
      mDirtyFlags = 1;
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
    return variableSet;
  }

  @Override public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
