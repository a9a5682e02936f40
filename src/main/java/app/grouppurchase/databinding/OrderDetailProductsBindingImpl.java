/*
 * Shows an order's product list and serial. setOrder or invalidateAll sets bits in mDirtyFlags and
 * requests a rebind. executeBindings then reads the products and orderSid from the order and
 * writes them to productList and orderSidText. The public constructor gathers five views, two by
 * id, and the other constructor divides them between the superclass and the container field.
 * mDirtyFlags is shared by the setters and the binding pass under synchronized (this).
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
import androidx.recyclerview.widget.RecyclerView;

import app.ui.databinding.BR;
import app.grouppurchase.binding.GroupPurchaseBindingAdapter;
import com.hikvision.grouppurchase.R;
import com.hikvision.grouppurchase.bean.GroupPurchaseOrderDetailVo;
import com.hikvision.grouppurchase.bean.GroupPurchaseProductVo;

import java.util.List;

public class OrderDetailProductsBindingImpl extends OrderDetailProductsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 3 and 4 are found by id and become titleText and image. executeBindings never
        // writes them.
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.ivAssociation, 4);
    }

    /**
     * The initial -1 means a full first pass. Bit 1 marks a new order and bit 2 an invalidation.
     */
    public long mDirtyFlags = -1;

    @NonNull
    public final ConstraintLayout container;

    public OrderDetailProductsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the container at 0, orderSidText at 1, productList at 2, and the id lookups
        // at 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public OrderDetailProductsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (RecyclerView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        // Tags are cleared only on the container and the two views that get bound values.
        this.productList.setTag(null);
        this.orderSidText.setTag(null);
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
            // Bit 2 alone passes the 3L mask and redoes both bindings.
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
        // Only BR.order is accepted. Other ids return false.
        if (BR.order == variableId) {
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
            // Copies and clears under the lock, so updates during the pass are kept for the next
            // one.
            mDirtyFlags = 0;
        }
        List<GroupPurchaseProductVo> orderGroupPurchaseProducts = null;
        String orderOrderSid = null;
        GroupPurchaseOrderDetailVo order = mOrder;

        if ((dirtyFlags & 3L) != 0) {



                // A null order leaves both the product list and the serial null.
                if (order != null) {
                    // read order.groupPurchaseProducts
                    orderGroupPurchaseProducts = order.getGroupPurchaseProducts();
                    // read order.orderSid
                    orderOrderSid = order.getOrderSid();
                }
        }
        if ((dirtyFlags & 3L) != 0) {

            // The product list is passed as the order returns it, possibly null or empty, and the
            // adapter decides how productList shows it.
            GroupPurchaseBindingAdapter.setSimpleImageList(this.productList, orderGroupPurchaseProducts);
            TextViewBindingAdapter.setText(this.orderSidText, orderOrderSid);
        }
    }
}
