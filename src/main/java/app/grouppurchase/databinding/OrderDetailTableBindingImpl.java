/*
 * Fills an order detail table with the order id, creation time and success time. setOrder or
 * invalidateAll sets bits in mDirtyFlags and requests a rebind. executeBindings then reads the
 * order's sid and two timestamps, formats both times with DateUtils.formatDateTime and writes the
 * three cells. mDirtyFlags is shared by the setters and the binding pass under synchronized
 * (this).
 */
package app.grouppurchase.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.datetime.DateUtils;
import app.ui.databinding.BR;
import com.hikvision.grouppurchase.R;
import com.hikvision.grouppurchase.bean.GroupPurchaseOrderDetailVo;

public class OrderDetailTableBindingImpl extends OrderDetailTableBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 4 is found by R.id.trGroupTime and becomes the superclass row. It is never written
        // here.
        sViewsWithIds.put(R.id.trGroupTime, 4);
    }

    /**
     * The initial -1 causes a full first pass. Bit 1 marks a new order and bit 2 an invalidation.
     */
    public long mDirtyFlags = -1;

    @NonNull
    public final TextView sidText;

    @NonNull
    public final TextView createTimeText;

    @NonNull
    public final TextView successTimeText;

    public OrderDetailTableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public OrderDetailTableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The table at slot 0 is the root. The three text cells are slots 1 to 3.
        super(bindingComponent, root, 0
                , (TableLayout) bindings[0]
                , (TableRow) bindings[4]
        );
        this.sidText = (TextView) bindings[1];
        this.sidText.setTag(null);
        this.createTimeText = (TextView) bindings[2];
        this.createTimeText.setTag(null);
        this.successTimeText = (TextView) bindings[3];
        this.successTimeText.setTag(null);
        // Tags are cleared on the table and on the three cells that get bound text.
        this.table.setTag(null);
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
            // Bit 2 alone passes the 3L mask, so all three cells are rewritten.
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
            // Copies and clears under the lock, so an update during the pass triggers another
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String datePipeTransformOrderGroupPurchaseSuccessTime = null;
        java.lang.String stringOrderSid = null;
        java.lang.String datePipeTransformOrderGmtCreate = null;
        // The times default to 0L, so with a null order both cells still show
        // DateUtils.formatDateTime(0).
        long orderGroupPurchaseSuccessTime = 0L;
        long orderGmtCreate = 0L;
        GroupPurchaseOrderDetailVo order = mOrder;

        if ((dirtyFlags & 3L) != 0) {



                if (order != null) {
                    // read order.groupPurchaseSuccessTime
                    orderGroupPurchaseSuccessTime = order.getGroupPurchaseSuccessTime();
                    // read order.gmtCreate
                    orderGmtCreate = order.getGmtCreate();
                    // read order.sid
                    stringOrderSid = order.getSid();
                }


            // read DateUtils.formatDateTime(order.groupPurchaseSuccessTime)
            datePipeTransformOrderGroupPurchaseSuccessTime = DateUtils.formatDateTime(orderGroupPurchaseSuccessTime);
            // read DateUtils.formatDateTime(order.gmtCreate)
            datePipeTransformOrderGmtCreate = DateUtils.formatDateTime(orderGmtCreate);
        }
        if ((dirtyFlags & 3L) != 0) {

            // The cells are written only when bit 1 or 2 was set, and a null sid gives an empty
            // cell value.
            TextViewBindingAdapter.setText(this.sidText, stringOrderSid);
            TextViewBindingAdapter.setText(this.createTimeText, datePipeTransformOrderGmtCreate);
            TextViewBindingAdapter.setText(this.successTimeText, datePipeTransformOrderGroupPurchaseSuccessTime);
        }
    }
}
