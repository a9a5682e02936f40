/*
 * Binds an order detail value to an order screen whose layout nests four included layouts, each
 * with its own binding. Construction maps twelve view slots, passes the typed views and nested
 * bindings to the parent, clears view tags and marks everything dirty. setOrderDetail stores the
 * value, sets its dirty bit and requests a rebind. executeBindings takes and clears the bits under
 * the lock, pushes the products and status to the product list when needed, then runs each
 * include. Lifecycle owner changes and invalidation are forwarded to all four includes.
 */
package app.grouppurchase.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.databinding.BR;
import com.hikvision.grouppurchase.R;
import com.hikvision.grouppurchase.bean.GroupPurchaseOrderDetailVo;

public class OrderDetailBinding extends AbstractOrderDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots in total; the four included layouts sit inside the view at slot 1 and fill
        // slots 4 to 7, in the order association, action, price, action message.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"group_purchase_layout_order_association", "group_purchase_layout_order_action", "group_purchase_layout_order_price", "group_purchase_layout_order_action_msg"},
            new int[] {4, 5, 6, 7},
            new int[] {R.layout.group_purchase_layout_order_association,
                R.layout.group_purchase_layout_order_action, R.layout.group_purchase_layout_order_price,
                R.layout.group_purchase_layout_order_action_msg});
        // Maps view ids to their slots 3 and 8 to 11. Slots 0 to 2 come from tags in the layout,
        // not from ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_order_status, 3);
        sViewsWithIds.put(R.id.appHeader, 8);
        sViewsWithIds.put(R.id.oaw, 9);
        sViewsWithIds.put(R.id.flBottonBTN, 10);
        sViewsWithIds.put(R.id.btnJoin, 11);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout llOrderInfo;
    /**
     * Taken from slot 1, the view that contains the four included layouts.
     */
    @NonNull
    public final android.widget.LinearLayout llOrderActions;

    public OrderDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a twelve-entry array that the next
        // constructor casts by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public OrderDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one for each nested binding; onFieldChange handles exactly ids 0 to
        // 3.
        super(bindingComponent, root, 4
            , (com.dalsabex.base.ui.widget.headerbar.AppHeaderBar) bindings[8]
            , (android.widget.Button) bindings[11]
            , (android.widget.FrameLayout) bindings[10]
            , (app.grouppurchase.databinding.OrderDetailTableBinding) bindings[7]
            , (app.grouppurchase.databinding.OrderDetailProductsBinding) bindings[4]
            , (app.grouppurchase.databinding.OrderDetailImageBinding) bindings[5]
            , (app.grouppurchase.databinding.OrderDetailBinding2) bindings[6]
            , (android.view.View) bindings[3]
            , (com.hikvision.grouppurchase.widget.OrderAddressWidget) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Clearing the tags on slots 0 to 2 removes the markers mapBindings used to find them, so
        // they are not mistaken for binding markers later.
        this.llOrderInfo = (android.widget.LinearLayout) bindings[0];
        this.llOrderInfo.setTag(null);
        this.llOrderActions = (android.widget.LinearLayout) bindings[1];
        this.llOrderActions.setTag(null);
        this.productList.setTag(null);
        // Stores this binding on the root so it can be looked up from the view.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the full-invalidation bit, so the
        // first pass binds everything.
        invalidateAll();
    }

    /**
     * Sets only bit 0x20 and discards any other pending bits, then invalidates every include so
     * each of them also rebinds fully.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        includeAssociation.invalidateAll();
        includeAction.invalidateAll();
        includePrice.invalidateAll();
        includeActionMsg.invalidateAll();
        requestRebind();
    }

    /**
     * Checks its own bits under the lock first, then each include in turn, and returns at the
     * first pending one; it is false only when all five are clean.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeAssociation.hasPendingBindings()) {
            return true;
        }
        if (includeAction.hasPendingBindings()) {
            return true;
        }
        if (includePrice.hasPendingBindings()) {
            return true;
        }
        if (includeActionMsg.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.orderDetail is accepted; any other id leaves state unchanged and returns false, so
     * the caller can tell the variable does not belong here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.orderDetail == variableId) {
            setOrderDetail((com.hikvision.grouppurchase.bean.GroupPurchaseOrderDetailVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null value is allowed; the next pass then sends a null list and status 0 to the product
     * list.
     */
    @Override
    public void setOrderDetail(@Nullable GroupPurchaseOrderDetailVo OrderDetail) {
        this.mOrderDetail = OrderDetail;
        synchronized(this) {
            // The bit is ORed in, so changes that are still pending before the next pass are kept.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.orderDetail);
        // Only schedules a pass; the views change later in executeBindings, not during this call.
        super.requestRebind();
    }

    /**
     * Each include receives the same owner, so their observers share this binding's lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeAssociation.setLifecycleOwner(lifecycleOwner);
        includeAction.setLifecycleOwner(lifecycleOwner);
        includePrice.setLifecycleOwner(lifecycleOwner);
        includeActionMsg.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local ids map to includes in this order: 0 action, 1 action message, 2 association, 3 price.
     * An id outside 0 to 3 returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeAction((app.grouppurchase.databinding.OrderDetailImageBinding) object, fieldId);
            case 1 :
                return onChangeIncludeActionMsg((app.grouppurchase.databinding.OrderDetailTableBinding) object, fieldId);
            case 2 :
                return onChangeIncludeAssociation((app.grouppurchase.databinding.OrderDetailProductsBinding) object, fieldId);
            case 3 :
                return onChangeIncludePrice((app.grouppurchase.databinding.OrderDetailBinding2) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-binding change (BR._all) sets a bit and returns true; any single field change
     * of the include is ignored here.
     */
    public final boolean onChangeIncludeAction(app.grouppurchase.databinding.OrderDetailImageBinding includeAction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIncludeActionMsg(app.grouppurchase.databinding.OrderDetailTableBinding includeActionMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIncludeAssociation(app.grouppurchase.databinding.OrderDetailProductsBinding includeAssociation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIncludePrice(app.grouppurchase.databinding.OrderDetailBinding2 includePrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * The bits are copied and zeroed inside one lock, so a setter that runs during the pass sets a
     * fresh bit for the next pass. For example, after setOrderDetail the copy is 0x10, and 0x10 &
     * 0x30 is non-zero, so the products and status are read.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.hikvision.grouppurchase.bean.GroupPurchaseOrderDetailVo orderDetail = mOrderDetail;
        java.util.List<com.hikvision.grouppurchase.bean.GroupPurchaseProductVo> orderDetailGroupPurchaseProducts = null;
        int orderDetailStatus = 0;

        // Mask 0x30 means the order detail bit or the full-invalidation bit. A change only in
        // includePrice, 0x8, gives 0x8 & 0x30 = 0 and skips this read.
        if ((dirtyFlags & 0x30L) != 0) {
            if (orderDetail != null) {
                // read orderDetail.groupPurchaseProducts
                orderDetailGroupPurchaseProducts = orderDetail.getGroupPurchaseProducts();
                // read orderDetail.status
                orderDetailStatus = orderDetail.getStatus();
            }
        }
        // Same mask as above, so the adapter call runs in every pass where the values were read,
        // including with null and 0 when no order is set.
        if ((dirtyFlags & 0x30L) != 0) {

            app.grouppurchase.binding.GroupPurchaseBindingAdapter.setOrderProductList(this.productList, orderDetailGroupPurchaseProducts, orderDetailStatus);
        }
        // The includes run after the product list on every pass, whatever bits were set, and each
        // one decides from its own flags whether it has work.
        executeBindingsOn(includeAssociation);
        executeBindingsOn(includeAction);
        executeBindingsOn(includePrice);
        executeBindingsOn(includeActionMsg);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeAction
        flag 1 (0x2L): includeActionMsg
        flag 2 (0x4L): includeAssociation
        flag 3 (0x8L): includePrice
        flag 4 (0x10L): orderDetail
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
