/*
 * Binds a layout with one FrameLayout and no data. Construction maps the root, clears its tag and
 * marks the binding dirty, and each later rebind only resets the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for a layout whose root FrameLayout is its only view; it has no variables, so executeBindings() only
 * clears the flags.
 */
public class FrameLayoutBinding extends FrameLayoutBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS = null;
    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Pending-work bits, guarded by synchronized(this); -1 until the constructor's invalidateAll()
     * narrows it to 0x1.
     */
    public long dirtyFlags = -1;

    public FrameLayoutBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // mapBindings scans the root into a one-slot array whose slot 0 is the FrameLayout; no ids
        // are mapped.
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, INCLUDES, VIEWS_WITH_IDS));
    }
    public FrameLayoutBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Zero observed local fields; nothing in this class calls updateRegistration.
        super(component, root, 0
                );
        this.frameLayout = (FrameLayout) bindings[0];
        // Clears the binding tag that let mapBindings find the root view.
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag; executeBindings() clears it and has no views to update.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Resets the flags so hasPendingBindings() returns false; the copied value is not read
            // further.
            this.dirtyFlags = 0;
        }
    }
}
