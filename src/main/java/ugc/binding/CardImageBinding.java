/*
 * Binds a card layout with an image, a title, a divider and an avatar. The short constructor
 * locates six view slots with mapBindings, and the long one hands five of them to
 * CardImageBindingBase and keeps the root. No variable or observable field feeds these views, so
 * executeBindings only takes and clears the pending flags, and the views keep whatever the layout
 * or caller sets on them.
 */
package ugc.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsabex.base.ui.widget.RoundImageView;
import androidx.cardview.widget.CardView;
import com.hikvision.ugc.R;

public class CardImageBinding extends CardImageBindingBase {


    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Views found by id land at their mapped index of the bindings array. Index 0 is the root,
        // so ids run 1 to 5 and mapBindings is asked for 6 slots.
        viewIds.put(R.id.cvImage, 1);
        viewIds.put(R.id.rivImage, 2);
        viewIds.put(R.id.tvTitle, 3);
        viewIds.put(R.id.divider, 4);
        viewIds.put(R.id.rivAvatar, 5);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x1; any nonzero
     * value makes hasPendingBindings return true.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout root;

    public CardImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    public CardImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[1]
                , (View) bindings[4]
                , (RoundImageView) bindings[2]
                , (RoundImageView) bindings[5]
                , (TextView) bindings[3]
        );
        this.root = (ConstraintLayout) bindings[0];
        // Only the root tag is cleared, because the five children were located through viewIds
        // rather than by tag.
        this.root.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing under the lock keeps a flag set by another thread from being lost
        // between the two steps.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
