/*
 * Concrete binding for the voucher layout. It maps the layout's views in a single pass, hands four
 * of them to the base class and keeps the root itself. The layout binds no variables, so only
 * dirty-flag handling runs. invalidateAll sets one flag and requests a rebind, and executeBindings
 * clears it. setVariable and onFieldChange store nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.b2b.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import androidx.databinding.DataBindingComponent;

public class ActivityMineVoucherBindingImpl extends ActivityMineVoucherBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Values are slots in the array mapBindings fills. Slot 0 is the root, so the four views with
    // ids take slots 1 to 4, and the size 5 passed below must cover them all.
    sViewsWithIds.put(R.id.rl_header, 1);
    sViewsWithIds.put(R.id.img_back, 2);
    sViewsWithIds.put(R.id.ptrFrameLayout, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
  }
  // views
  @NonNull
  public final RelativeLayout rootLayout;

  public ActivityMineVoucherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // sIncludes is null, so mapBindings walks the root once with no included layouts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public ActivityMineVoucherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means nothing observable. The slots must match sViewsWithIds: slot 2 is
    // img_back, 3 ptrFrameLayout, 4 recyclerView, 1 rl_header.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (PtrFrameLayout) bindings[3]
        , (RecyclerView) bindings[4]
        , (RelativeLayout) bindings[1]
        );
    // views
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // setRootTag attaches this binding to the root view so it can be found from the view later.
    setRootTag(root);
    // The field initializer has already set every bit; this call replaces that value with 1 and
    // schedules a rebind.
    invalidateAll();
  }

  // clears the dirty flags; this layout has no bound variables
  @Override
  public void executeBindings() {
    // Flags are read and zeroed under the same lock that invalidateAll and hasPendingBindings use.
    synchronized(this) {
        long dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
        return;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value counts as pending, including the all-ones start value.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports every variable id as accepted without storing anything.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so a field change never triggers a rebind.
    return false;
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
