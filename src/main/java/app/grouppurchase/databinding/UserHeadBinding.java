/*
 * Loads a head image address into a round image view. The layout is a single tagged view at slot
 * 0, which this class keeps in headImage, so the parent receives no views. setHeadUrl stores the
 * address, sets bit 0x1 and requests a rebind. executeBindings passes the address to the image
 * loader with a default head drawable whenever the address bit or the full-invalidation bit is
 * dirty.
 */
package app.grouppurchase.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.databinding.BR;
import app.grouppurchase.binding.GroupPurchaseBindingAdapter;
import com.hikvision.grouppurchase.R;

public class UserHeadBinding extends AbstractUserHeadBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final com.dalsabex.base.ui.widget.RoundImageView headImage;

    public UserHeadBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the round image view that makes up the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public UserHeadBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The parent takes no view arguments, so the image is cast and stored here.
        this.headImage = (com.dalsabex.base.ui.widget.RoundImageView) bindings[0];
        this.headImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside mask 0x3, so a full invalidation reloads the image like an
                // address change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.headUrl is accepted, cast to String; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.headUrl == variableId) {
            setHeadUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null address is allowed and is passed to the loader as is.
     */
    public void setHeadUrl(@Nullable String HeadUrl) {
        this.mHeadUrl = HeadUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.headUrl);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Example: after setHeadUrl(u) the copied bits are 0x1, and 0x1 & 0x3 is non-zero, so
     * loadImage receives u and the default head drawable. With the bits at 0, nothing is loaded.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read outside the lock; a setter call during this pass leaves its own bit set for the
        // next pass.
        java.lang.String headUrl = mHeadUrl;
        if ((dirtyFlags & 0x3L) != 0) {

            GroupPurchaseBindingAdapter.loadImage(this.headImage, headUrl, ViewDataBinding.getDrawableFromResource(this.headImage, R.drawable.group_purchase_user_head));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headUrl
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
