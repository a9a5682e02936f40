/*
 * Concrete binding for the grid layout with no variables. The constructor maps five views, passes
 * four of them to the base class and marks the binding dirty, and each rebind only clears that
 * flag without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hikvision.security.support.widget.FullGridView;
import com.hikvision.security.support.R;

public class GridListBinding extends GridLayoutBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;
    @NonNull
    public final LinearLayout rootLayout;

    public GridListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: slot 0 is the root, and slots 1 to 4 come from the ids registered in the
        // static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public GridListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the grid, 1 the content layout, 2 the header and 4 the right layout.
        super(bindingComponent, root, 0, (FullGridView) bindings[3], (LinearLayout) bindings[1], (RelativeLayout) bindings[2], (RelativeLayout) bindings[4]);
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // executeBindings clears this single dirty bit, after which hasPendingBindings returns
            // false.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so any id is accepted and nothing is stored.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    static {
        // These slot numbers must match the indexes cast in the constructor.
        sViewsWithIds.put(R.id.gridContent, 1);
        sViewsWithIds.put(R.id.gridHeader, 2);
        sViewsWithIds.put(R.id.gridView, 3);
        sViewsWithIds.put(R.id.rightLayout, 4);
    }
}
