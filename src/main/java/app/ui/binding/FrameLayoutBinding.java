package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout whose root FrameLayout is its only view; it has no variables, so d() only
 * clears the flags.
 */
public class FrameLayoutBinding extends FrameLayoutBaseBinding {

    @Nullable
    public static final ViewDataBinding.b_2 INCLUDES = null;

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS = null;
    @NonNull
    public final FrameLayout frameLayout;

    public long dirtyFlags = -1;

    public FrameLayoutBinding(@Nullable b.l.f_2 component, @NonNull View root) {
        // One slot: the root, at index 0.
        this(component, root, ViewDataBinding.a(component, root, 1, INCLUDES, VIEWS_WITH_IDS));
    }
    public FrameLayoutBinding(b.l.f_2 component, View root, Object[] bindings) {
        super(component, root, 0
                );
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        b(root);
        j();
    }
    @Override
    public boolean i() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void j() {
        synchronized (this) {
            // 0x1 is the only flag; d() clears it and has no views to update.
            dirtyFlags = 0x1L;
        }
        l();
    }
    @Override
    public boolean a(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for any variable id, although nothing is stored.
        return variableSet;
    }


    @Override
    public boolean b(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    @Override
    public void d() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
