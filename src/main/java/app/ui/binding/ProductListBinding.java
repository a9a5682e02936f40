/*
 * Binds a list screen that has a back image, a title, a pull-to-refresh frame and a recycler view,
 * and no data variables. The constructor takes the four child views found by id plus the root,
 * hands the children to the parent and calls invalidateAll. executeBindings only clears the dirty
 * flags, because nothing in the layout is bound to data.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ProductListBinding extends PtrRecyclerBaseBinding {

    // region internal

    public ProductListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Slot 0 is the root, found by tag; slots 1 to 4 come from the ids in sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    public ProductListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {

        super(bindingComponent, view, 0,
                (ImageView) bindings[1],
                (PtrFrameLayout) bindings[3],
                (RecyclerView) bindings[4],
                (TextView) bindings[2]);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(view);

        invalidateAll();
    }

    // region api
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no variables, 0x1 is the only flag this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored, and every id, known or not, returns true.
        boolean variableSet = true;
        return variableSet;
    }

    // endregion api

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        final long mDirtyFlags_local;
        synchronized (this) {
            mDirtyFlags_local = mDirtyFlags;
            // Only clears the flags, so hasPendingBindings turns false; no view is written.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public final LinearLayout rootLayout;
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers here must match the casts in the constructor: 1 is the image, 2 the title
        // text, 3 the refresh frame and 4 the recycler.
        sViewsWithIds.put(com.hikvision.aop.R.id.img_back, 1);
        sViewsWithIds.put(com.hikvision.aop.R.id.tv_title, 2);
        sViewsWithIds.put(com.hikvision.aop.R.id.ptrFrameLayout, 3);
        sViewsWithIds.put(com.hikvision.aop.R.id.recyclerView, 4);
    }
    // endregion internal

}
