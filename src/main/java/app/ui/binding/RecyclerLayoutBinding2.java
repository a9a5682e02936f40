/*
 * Binds the recycler screen layout to views only. mapBindings fills five slots, and the
 * constructor hands the toolbar, back image, PtrFrameLayout and RecyclerView to the base class and
 * keeps the root RelativeLayout itself. No variables are bound, so a rebind only resets the dirty
 * flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.aop.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import androidx.databinding.DataBindingComponent;

public class RecyclerLayoutBinding2 extends RecyclerLayoutBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.toolbar, 1);
        VIEWS_WITH_IDS.put(R.id.img_back, 2);
        VIEWS_WITH_IDS.put(R.id.ptrFrameLayout, 3);
        VIEWS_WITH_IDS.put(R.id.recyclerView, 4);
    }

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Starts at -1 so every bit reads as pending until invalidateAll() sets it to 0x1.
     */
    public long dirtyFlags = -1;

    public RecyclerLayoutBinding2(@Nullable DataBindingComponent component, @NonNull View root) {
        // Five slots: the root at 0, plus the four ids listed in VIEWS_WITH_IDS at 1 through 4.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }
    public RecyclerLayoutBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // The toolbar at slot 1 becomes the base's contentLayout, and the back image at slot 2
        // becomes its backImage.
        super(component, root, 0
                , (ImageView) bindings[2]
                , (PtrFrameLayout) bindings[3]
                , (RecyclerView) bindings[4]
                , (RelativeLayout) bindings[1]
                );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // The only flag bit; executeBindings() clears it and writes nothing.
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
            // The copy is dropped, since no view depends on these flags.
            this.dirtyFlags = 0;
        }
    }
}
