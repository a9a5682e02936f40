/*
 * Binds one reward order item into two labelled text views. setOrderItem stores the item in the
 * inherited orderItem field, sets dirty bit 1 and schedules a rebind. executeBindings then puts
 * label strings from resources in front of the serial number and the order id. The flags are read
 * and cleared under a lock on this binding before the item is read.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hikvision.security.support.b2b.progresstask.bean.RewardTaskDetailBean;
import com.hikvision.security.support.R;

public class RewardOrderBinding extends RewardOrderItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, all three views are found by their binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    public long dirtyFlags;
    @NonNull
    public final TextView orderSidText;
    @NonNull
    public final TextView serialNumText;
    @NonNull
    public final RelativeLayout rootLayout;

    public RewardOrderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: slot 0 is the root, 1 is the order id text and 2 is the serial number text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public RewardOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orderSidText = (TextView) bindings[1];
        this.orderSidText.setTag(null);
        this.serialNumText = (TextView) bindings[2];
        this.serialNumText.setTag(null);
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
            // Bit 2 forces a full rebind; bit 1 is set by setOrderItem.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 58 is the variable id of orderItem; other ids return false.
        if (58 == variableId) {
            setOrderItem((RewardTaskDetailBean.DataBean.OrdersBean.ListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOrderItem(@Nullable RewardTaskDetailBean.DataBean.OrdersBean.ListBean OrderItem) {
        this.orderItem = OrderItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String rawSerialNum = null;
        String orderSid = null;
        String rawOrderSid = null;
        String serialNum = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RewardTaskDetailBean.DataBean.OrdersBean.ListBean orderItem = this.orderItem;
        // Mask 3 catches either a new item or a full invalidation.
        if ((dirtyFlags & 3) != 0) {
            if (orderItem != null) {
                rawSerialNum = orderItem.getSerialNum();
                rawOrderSid = orderItem.getOrderSid();
            }
            // Each label is built even for a null item, in which case StringBuilder appends the
            // text null after the label. With serial number A1, the view shows the serial label
            // followed by A1.
            serialNum = new StringBuilder().append(this.serialNumText.getResources().getString(R.string.label_serial_num)).append(rawSerialNum).toString();
            orderSid = new StringBuilder().append(this.orderSidText.getResources().getString(R.string.label_order_sid)).append(rawOrderSid).toString();
        }
        // Both views are written only when the same mask holds, so a rebind with no dirty bits
        // leaves them unchanged.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.orderSidText, orderSid);
            TextViewBindingAdapter.setText(this.serialNumText, serialNum);
        }
    }
}
