/*
 * Binds an empty-state layout that has no bound variables. The constructor maps the root
 * LinearLayout, the image view and the text view out of the inflated view tree. The dirty-flag
 * methods only track whether a rebind is pending, because executeBindings has nothing to write
 * into the views.
 */
package ugc.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hikvision.ugc.R;

public class EmptyStateBinding extends EmptyStateBaseBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LinearLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's call to invalidateAll narrows it to bit 1,
     * which executeBindings then clears.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // These views are found by id rather than by binding tag: the image view lands at index 1
        // and the text view at index 2 of the array that the three-argument constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivEmpty, 1);
        sViewsWithIds.put(R.id.tvEmpty, 2);
    }

    public EmptyStateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The 3 is the array size: one slot for the root and one for each of the two id-mapped
        // views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int i) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public EmptyStateBinding(DataBindingComponent binds, View view, Object[] bindings) {
        super(binds, view, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
