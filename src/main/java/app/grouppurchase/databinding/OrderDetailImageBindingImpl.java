/*
 * Renders an order's picture, title and time summary. setOrder or invalidateAll sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings reads the picture url and title from the
 * order and hands the whole order to GroupPurchaseBindingAdapter.setGroupTimeText. The public
 * constructor gathers six views, two of them found by id, and the other constructor splits them
 * between superclass and local fields. mDirtyFlags is shared by the setters and the binding pass
 * under synchronized (this).
 */
package app.grouppurchase.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.databinding.BR;
import app.grouppurchase.binding.GroupPurchaseBindingAdapter;
import com.hikvision.grouppurchase.R;
import com.hikvision.grouppurchase.bean.GroupPurchaseOrderDetailVo;

public class OrderDetailImageBindingImpl extends OrderDetailImageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 4 and 5 come from id lookups and become the superclass titleText and rightArrow.
        // executeBindings writes neither of them.
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.ivRight, 5);
    }

    /**
     * The initial -1 forces a full first pass. Bit 1 marks a new order and bit 2 an invalidation.
     */
    public long mDirtyFlags = -1;

    @NonNull
    public final TextView titleText2;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView summaryText;

    public OrderDetailImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public OrderDetailImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass titleText is the view at slot 4, while the order title is written to
        // titleText2 at slot 2.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[5]
                , (TextView) bindings[4]
        );
        // Only the root container and the views that receive bound values have their tags cleared.
        this.productImage.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.titleText2 = (TextView) bindings[2];
        this.titleText2.setTag(null);
        this.summaryText = (TextView) bindings[3];
        this.summaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
            // Bit 2 alone passes the 3L mask, so every view is rewritten.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.order == variableId) {
            // Only BR.order is accepted. Any other id returns false.
            setOrder((GroupPurchaseOrderDetailVo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOrder(@Nullable GroupPurchaseOrderDetailVo order) {
        this.mOrder = order;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears under the lock, so a setOrder during the pass sets a new bit and
            // triggers another pass.
            mDirtyFlags = 0;
        }
        java.lang.String tvTitleAndroidStringGroup_buyroot_group_purchase = null;
        String orderGroupPurchasePic = null;
        GroupPurchaseOrderDetailVo order = mOrder;

        // Initial -1, 1 after setOrder and 2 after invalidateAll each leave a nonzero result with
        // 3.
        if ((dirtyFlags & 3L) != 0) {



                // A null order leaves both the url and the title null.
                if (order != null) {
                    // read order.groupPurchasePic
                    orderGroupPurchasePic = order.getGroupPurchasePic();
                    // read order.groupPurchaseTitle
                    tvTitleAndroidStringGroup_buyroot_group_purchase = order.getGroupPurchaseTitle();
                }
        }
        if ((dirtyFlags & 3L) != 0) {

            // The placeholder drawable is resolved through productImage's resources on each pass
            // and passed along with a url that may be null.
            GroupPurchaseBindingAdapter.loadImage(this.productImage, orderGroupPurchasePic, getDrawableFromResource(this.productImage, R.drawable.product_placeholder_148x148));
            TextViewBindingAdapter.setText(this.titleText2, tvTitleAndroidStringGroup_buyroot_group_purchase);
            // Receives the order object itself, so the adapter gets null when no order is set.
            GroupPurchaseBindingAdapter.setGroupTimeText(this.summaryText, order);
        }
    }
}
