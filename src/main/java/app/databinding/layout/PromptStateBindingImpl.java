/*
 * Binds a LoadMoreState to the visibility of three views. setStatus, called directly or through
 * setVariable with BR.status, observes the state object and sets dirty bit 1. Property changes on
 * that object reach onFieldChange and set bit 1 or 2, and invalidateAll sets bit 4.
 * executeBindings then reads the integer state once and shows frameContent for 3, layoutLoading
 * for 4 and layoutPrompt for 2, hiding the other two, or all three for any other value.
 */
package app.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsabex.base.ui.R;

import app.BR;
import app.ui.loadmore.adapter.LoadMoreState;

/**
 * 提示状态页面
 */
public class PromptStateBindingImpl extends PromptStateBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the three views reached by id are mapped here, to slots 4 to 6. Slots 0 to 3 hold the
    // root frame and the three views whose visibility is bound, which is why mapBindings gets a
    // count of 7.
    sViewsWithIds.put(R.id.loading_progress, 4);
    sViewsWithIds.put(R.id.loading_text, 5);
    sViewsWithIds.put(R.id.tv_prompt, 6);
  }
  @NonNull
  public final android.widget.FrameLayout mboundView0;

  public PromptStateBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public PromptStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A field count of 1 reserves observer slot 0, which setStatus registers the status in and
    // onFieldChange checks.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.ProgressBar) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    this.layoutLoading.setTag(null);
    this.frameContent.setTag(null);
    this.layoutPrompt.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Starting at -1 marks the binding as pending before the constructor's invalidateAll replaces it
   * with 4.
   */
  public long mDirtyFlags = -1L;

  /**
   * 更新
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 4 means everything is stale. It lies inside the 0x7 mask that executeBindings tests,
      // so it forces a full pass.
      mDirtyFlags = 4;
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
    // Only BR.status is accepted; any other id returns false, telling the caller the variable does
    // not belong to this layout.
    if (BR.status == variableId) {
      setStatus((LoadMoreState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Null is allowed: the state then reads as 0 in executeBindings and all three views are hidden.
   * Bit 1 marks the status itself as changed, and notifyPropertyChanged informs observers of this
   * binding's status property.
   */
  @Override
  public void setStatus(@Nullable LoadMoreState status) {
    // observe the new status so its property changes trigger a rebind
    updateRegistration(0, status);
    this.status = status;
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.status);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only registration, made in setStatus, so every other slot reports no change.
    switch (localFieldId) {
      case 0 :
        return onStatusChanged((LoadMoreState) object, fieldId);
    }
    return false;
  }

  public final boolean onStatusChanged(LoadMoreState Status, int fieldId) {
    // BR._all means the whole object changed and sets bit 1, while a change to its state property
    // sets bit 2. Returning true asks for a rebind; other property ids are ignored and return
    // false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 1L;
      }
      return true;
    }
    else if (fieldId == BR.state) {
      synchronized(this) {
        mDirtyFlags |= 2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a change that arrives during the view updates
      // sets fresh bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LoadMoreState Status = this.status;
    int statusGetState = 0;
    int layoutLoadingVisibilityInt = 0;
    boolean statusGetStateLoad = false;
    boolean statusGetStateIsFinish = false;
    int frameContentVisibilityInt = 0;
    boolean statusGetStateEmpty = false;
    int frameContent_tv_PromptVisibilityInt = 0;

    // Any of bits 1, 2 or 4 causes the state to be read. A null status leaves the state at 0,
    // which matches none of the compared values.
    if ((dirtyFlags & 0x7L) != 0) {
      if (Status != null) {
        // read status.state
        statusGetState = Status.getState();
      }


      // For example, state 3 makes frameContent VISIBLE and both layouts GONE, state 4 shows only
      // layoutLoading, and state 2 shows only layoutPrompt.
      statusGetStateLoad = (statusGetState) == 3;
      statusGetStateIsFinish = (statusGetState) == 4;
      statusGetStateEmpty = (statusGetState) == 2;
      if((dirtyFlags & 0x7L) != 0) {
        dirtyFlags |= statusGetStateLoad ? 0x10L : 0x8L;
      }
      if((dirtyFlags & 0x7L) != 0) {
        dirtyFlags |= statusGetStateIsFinish ? 0x100L : 0x80L;
      }
      if((dirtyFlags & 0x7L) != 0) {
        dirtyFlags |= statusGetStateEmpty ? 0x40L : 0x20L;
      }


      frameContentVisibilityInt = statusGetStateLoad ? android.view.View.VISIBLE : android.view.View.GONE;
      layoutLoadingVisibilityInt = statusGetStateIsFinish ? android.view.View.VISIBLE : android.view.View.GONE;
      frameContent_tv_PromptVisibilityInt = statusGetStateEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // All three visibilities are written together on each pass, so a view shown for an earlier
      // state is hidden again when the state moves on.
      this.layoutLoading.setVisibility(layoutLoadingVisibilityInt);
      this.frameContent.setVisibility(frameContentVisibilityInt);
      this.layoutPrompt.setVisibility(frameContent_tv_PromptVisibilityInt);
    }
  }
}
