/*
 * Shows the money figures of a group purchase order. setOrder or invalidateAll marks mDirtyFlags
 * and requests a rebind. executeBindings then reads the price, discount, receipts, participator
 * price and status from the order and writes them into four text views. The plain price is
 * formatted here with MoneyFormatter.formatYen, while the other three values go through
 * GroupPurchaseBindingAdapter together with the order status. mDirtyFlags is shared by the setters
 * and the binding pass under synchronized (this).
 */
package app.grouppurchase.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util3.MoneyFormatter;
import app.ui.databinding.BR;
import app.grouppurchase.binding.GroupPurchaseBindingAdapter;
import com.hikvision.grouppurchase.bean.GroupPurchaseOrderDetailVo;

public class OrderDetailBindingImpl extends OrderDetailBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id lookups are registered, so the five-slot bindings array is filled without any.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * The initial -1 makes the first pass recompute everything. Bit 1 marks a new order and bit 2
     * a full invalidation.
     */
    public long mDirtyFlags = -1;

    @NonNull
    public final TableLayout table;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView participatorPriceText;

    @NonNull
    public final TextView discountPriceText;

    @NonNull
    public final TextView receiptsPriceText;

    public OrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public OrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views are passed up. All five are kept as fields of this class, with slot 0 being the
        // table itself.
        super(bindingComponent, root, 0
        );
        this.table = (TableLayout) bindings[0];
        this.table.setTag(null);
        this.priceText = (TextView) bindings[1];
        this.priceText.setTag(null);
        this.participatorPriceText = (TextView) bindings[2];
        this.participatorPriceText.setTag(null);
        this.discountPriceText = (TextView) bindings[3];
        this.discountPriceText.setTag(null);
        this.receiptsPriceText = (TextView) bindings[4];
        this.receiptsPriceText.setTag(null);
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
            // Bit 2 alone satisfies the 3L mask, so the next pass redoes every view.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (local field count 0), so every change notification returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than BR.order returns false and nothing is stored.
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
            // The order is stored before the bit is set, so the scheduled pass reads the new
            // value.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so an update during the pass schedules
            // another one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All numbers default to zero, so a null order passes status 0 and 0.0 amounts to the
        // adapters.
        double orderPrice = 0.0;
        double orderDiscountPrice = 0.0;
        int orderStatus = 0;
        double orderReceiptsPrice = 0.0;
        double orderParticipatorPrice = 0.0;
        java.lang.String moneyFormatterFormatYenOrderPrice = null;
        GroupPurchaseOrderDetailVo order = mOrder;

        if ((dirtyFlags & 3L) != 0) {



                if (order != null) {
                    // read order.price
                    orderPrice = order.getPrice();
                    // read order.discountPrice
                    orderDiscountPrice = order.getDiscountPrice();
                    // read order.status
                    orderStatus = order.getStatus();
                    // read order.receiptsPrice
                    orderReceiptsPrice = order.getReceiptsPrice();
                    // read order.participatorPrice
                    orderParticipatorPrice = order.getParticipatorPrice();
                }


            // read MoneyFormatter.formatYen(order.price)
            moneyFormatterFormatYenOrderPrice = MoneyFormatter.formatYen(orderPrice);
        }
        if ((dirtyFlags & 3L) != 0) {

            TextViewBindingAdapter.setText(this.priceText, moneyFormatterFormatYenOrderPrice);
            // The participator and receipts prices both use bindGroupStatusPrice with the same
            // status, so one status rule covers both cells.
            GroupPurchaseBindingAdapter.bindGroupStatusPrice(this.participatorPriceText, orderStatus, orderParticipatorPrice);
            GroupPurchaseBindingAdapter.setDiscountPriceText(this.discountPriceText, orderStatus, orderDiscountPrice);
            GroupPurchaseBindingAdapter.bindGroupStatusPrice(this.receiptsPriceText, orderStatus, orderReceiptsPrice);
        }
    }
}
