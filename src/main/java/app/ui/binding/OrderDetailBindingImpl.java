/*
 * Data-binding class for the order detail page. The constructor maps the root and 60 slotted
 * views, passes slots 1 to 52 to the OrderDetailBinding base, keeps 53 to 60 in its own fields and
 * schedules a first bind. The two variables, order status and order detail, each set their own
 * dirty bit and request a rebind; executeBindings then rewrites every bound view in one pass
 * whenever any bit is set. mDirtyFlags is read and written under the instance lock, while the
 * variables themselves are stored outside it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hikvision.security.support.R;
import com.hikvision.security.support.b2b.bean.OrderDetailBean;
import com.hikvision.security.support.b2b.bean.OrderStatusBean;

/**
 * Binding of the order_detail layout (OrderDetailActivity): the views of the base by id, plus the
 * action buttons, the two logistics entries, the modify time and the countdown. The status text,
 * order number, receiver and amount follow the bound detail and status; each action button shows
 * only in the status it applies to.
 */
public class OrderDetailBindingImpl extends OrderDetailBinding {
    /**
     * The layout includes no other layouts, so mapBindings gets null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The page listens on the base's shareIcon and closes on img_back: the back arrow takes that slot.
        sViewsWithIds.put(R.id.share_icon, 1);
        // Slots run from 1 to 60 without gaps, and the constructor reads them by these same
        // numbers, so a new view needs a new id, the next free slot and a larger array size in the
        // first constructor.
        sViewsWithIds.put(R.id.expand_layout, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.img_back, 4);
        sViewsWithIds.put(R.id.call_icon, 5);
        sViewsWithIds.put(R.id.copy_icon, 6);
        sViewsWithIds.put(R.id.edit_icon, 7);
        sViewsWithIds.put(R.id.cancel_icon, 8);
        sViewsWithIds.put(R.id.pay_icon, 9);
        sViewsWithIds.put(R.id.refund_icon, 10);
        sViewsWithIds.put(R.id.header_layout, 11);
        sViewsWithIds.put(R.id.address_layout, 12);
        sViewsWithIds.put(R.id.goods_layout, 13);
        sViewsWithIds.put(R.id.price_layout, 14);
        sViewsWithIds.put(R.id.mask_view, 15);
        sViewsWithIds.put(R.id.status_layout, 16);
        sViewsWithIds.put(R.id.contact_layout, 17);
        sViewsWithIds.put(R.id.share_layout, 18);
        sViewsWithIds.put(R.id.copy_layout, 19);
        sViewsWithIds.put(R.id.edit_layout, 20);
        sViewsWithIds.put(R.id.cancel_layout, 21);
        sViewsWithIds.put(R.id.pay_layout, 22);
        sViewsWithIds.put(R.id.refund_layout, 23);
        sViewsWithIds.put(R.id.invoice_layout, 24);
        sViewsWithIds.put(R.id.logistics_layout, 25);
        sViewsWithIds.put(R.id.comment_layout, 26);
        sViewsWithIds.put(R.id.remind_layout, 27);
        sViewsWithIds.put(R.id.goods_list, 28);
        sViewsWithIds.put(R.id.order_no_text, 29);
        sViewsWithIds.put(R.id.order_time_text, 30);
        sViewsWithIds.put(R.id.pay_type_text, 31);
        sViewsWithIds.put(R.id.receiver_name_text, 32);
        sViewsWithIds.put(R.id.receiver_phone_text, 33);
        sViewsWithIds.put(R.id.receiver_address_text, 34);
        sViewsWithIds.put(R.id.shop_name_text, 35);
        sViewsWithIds.put(R.id.goods_count_text, 36);
        sViewsWithIds.put(R.id.goods_total_text, 37);
        sViewsWithIds.put(R.id.freight_text, 38);
        sViewsWithIds.put(R.id.discount_text, 39);
        sViewsWithIds.put(R.id.pay_amount_text, 40);
        sViewsWithIds.put(R.id.paid_amount_text, 41);
        sViewsWithIds.put(R.id.status_text, 42);
        sViewsWithIds.put(R.id.remark_text, 43);
        sViewsWithIds.put(R.id.invoice_text, 44);
        sViewsWithIds.put(R.id.create_time_text, 45);
        sViewsWithIds.put(R.id.pay_time_text, 46);
        sViewsWithIds.put(R.id.delivery_time_text, 47);
        sViewsWithIds.put(R.id.finish_time_text, 48);
        sViewsWithIds.put(R.id.cancel_time_text, 49);
        sViewsWithIds.put(R.id.tracking_num_text, 50);
        sViewsWithIds.put(R.id.coupon_text, 51);
        sViewsWithIds.put(R.id.tip_text, 52);
        // Slots 53 to 60 are not passed to the base; this class keeps them in its own fields.
        sViewsWithIds.put(R.id.pay_button, 53);
        sViewsWithIds.put(R.id.receive_button, 54);
        sViewsWithIds.put(R.id.cancel_button, 55);
        sViewsWithIds.put(R.id.refund_button, 56);
        sViewsWithIds.put(R.id.hik_logistics_layout, 57);
        sViewsWithIds.put(R.id.dealer_logistics_layout, 58);
        sViewsWithIds.put(R.id.modify_time_text, 59);
        sViewsWithIds.put(R.id.countdown_text, 60);
    }

    @NonNull
    public final TextView payButton;
    @NonNull
    public final TextView receiveButton;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView refundButton;
    /**
     * executeBindings never touches this field or the three after it, so whatever the page sets on
     * them stays.
     */
    @NonNull
    public final LinearLayout hikLogisticsLayout;
    @NonNull
    public final LinearLayout dealerLogisticsLayout;
    @NonNull
    public final TextView modifyTimeText;
    @NonNull
    public final TextView countdownText;
    /**
     * Bit 0x1 is orderStatus, 0x2 orderDetail, 0x4 invalidateAll; the starting -1 marks a bind as
     * pending until the first bind clears the flags.
     */
    public long mDirtyFlags = -1L;

    public OrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 61 is the array size: the root plus slots 1 to 60; it has to stay above the highest slot
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }

    public OrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order; each cast must match the view's type
        // in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (com.dalsabex.base.ui.widget.ExpandLayout) bindings[2]
                , (TextView) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (ImageView) bindings[7]
                , (ImageView) bindings[8]
                , (ImageView) bindings[9]
                , (ImageView) bindings[10]
                , (RelativeLayout) bindings[11]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[14]
                , (com.dalsabex.base.ui.widget.MaskView) bindings[15]
                , (RelativeLayout) bindings[16]
                , (RelativeLayout) bindings[17]
                , (RelativeLayout) bindings[18]
                , (RelativeLayout) bindings[19]
                , (RelativeLayout) bindings[20]
                , (RelativeLayout) bindings[21]
                , (RelativeLayout) bindings[22]
                , (RelativeLayout) bindings[23]
                , (RelativeLayout) bindings[24]
                , (RelativeLayout) bindings[25]
                , (RelativeLayout) bindings[26]
                , (RelativeLayout) bindings[27]
                , (androidx.recyclerview.widget.RecyclerView) bindings[28]
                , (TextView) bindings[29]
                , (TextView) bindings[30]
                , (TextView) bindings[31]
                , (TextView) bindings[32]
                , (TextView) bindings[33]
                , (TextView) bindings[34]
                , (TextView) bindings[35]
                , (TextView) bindings[36]
                , (TextView) bindings[37]
                , (TextView) bindings[38]
                , (TextView) bindings[39]
                , (TextView) bindings[40]
                , (TextView) bindings[41]
                , (TextView) bindings[42]
                , (TextView) bindings[43]
                , (TextView) bindings[44]
                , (TextView) bindings[45]
                , (TextView) bindings[46]
                , (TextView) bindings[47]
                , (TextView) bindings[48]
                , (TextView) bindings[49]
                , (TextView) bindings[50]
                , (TextView) bindings[51]
                , (TextView) bindings[52]
        );
        this.payButton = (TextView) bindings[53];
        this.receiveButton = (TextView) bindings[54];
        this.cancelButton = (TextView) bindings[55];
        this.refundButton = (TextView) bindings[56];
        this.hikLogisticsLayout = (LinearLayout) bindings[57];
        this.dealerLogisticsLayout = (LinearLayout) bindings[58];
        this.modifyTimeText = (TextView) bindings[59];
        this.countdownText = (TextView) bindings[60];
        // Ties the root view to this binding, so the binding can be found from the view later.
        setRootTag(root);
        // The first bind runs with no status set, so status counts as 0 and all four action
        // buttons start hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending variable bits, which is harmless because any non-zero flags
            // make executeBindings redo every view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 43 and 91 are the variable ids of orderStatus and orderDetail; any other id returns
        // false, and a wrong object type throws ClassCastException.
        if (43 == variableId) {
            setOrderStatus((OrderStatusBean) variable);
        } else if (91 == variableId) {
            setOrderDetail((OrderDetailBean.DataBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setOrderStatus(@Nullable OrderStatusBean orderStatus) {
        // Stored outside the lock; only the flags are guarded.
        this.mOrderStatus = orderStatus;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The rebind is scheduled, not run, so setting both variables one after the other usually
        // leads to a single pass that sees both.
        super.requestRebind();
    }

    @Override
    public void setOrderDetail(@Nullable OrderDetailBean.DataBean orderDetail) {
        this.mOrderDetail = orderDetail;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so changes inside the beans do not rebind; setting the
        // variable again is what refreshes the page.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Read-and-clear in one locked step, so a setter called during the bind sets a fresh
            // bit and schedules another pass.
            mDirtyFlags = 0;
        }
        // Only the all-clear case returns early; the individual bits are not told apart, so any
        // change rewrites every view below.
        if (dirtyFlags == 0) {
            return;
        }
        OrderStatusBean orderStatus = mOrderStatus;
        OrderDetailBean.DataBean orderDetail = mOrderDetail;
        // A null status counts as 0, which matches no button rule, so all four buttons hide.
        // Status 2 shows pay and cancel, 1 only cancel, 6 receive and 3 refund.
        int status = orderStatus != null ? orderStatus.status : 0;
        // Unlike the detail texts below, the status text is cleared when no status is set.
        TextViewBindingAdapter.setText(statusText, orderStatus != null ? orderStatus.getStatusDesc() : null);
        payButton.setVisibility(status == 2 ? View.VISIBLE : View.GONE);
        receiveButton.setVisibility(status == 6 ? View.VISIBLE : View.GONE);
        cancelButton.setVisibility(status == 1 || status == 2 ? View.VISIBLE : View.GONE);
        refundButton.setVisibility(status == 3 ? View.VISIBLE : View.GONE);
        // Each detail section is written only when its part is present; a missing part leaves the
        // text from the previous bind in place.
        if (orderDetail != null && orderDetail.getOrderInfoDO() != null) {
            // The label 订单编号： is prefixed to the order's sid.
            TextViewBindingAdapter.setText(orderNoText, "订单编号：" + orderDetail.getOrderInfoDO().getSid());
        }
        if (orderDetail != null && orderDetail.getOrderPriceDO() != null) {
            // The amount is joined to the label by plain string concatenation, without the
            // MoneyFormatter step the order card uses.
            TextViewBindingAdapter.setText(payAmountText, "实付款：¥" + orderDetail.getOrderPriceDO().getOrderActualReceipt());
        }
        if (orderDetail != null && orderDetail.getAddress() != null) {
            // Name, phone and address come from one address object and are not checked one by one,
            // so a null field sets empty text.
            TextViewBindingAdapter.setText(receiverNameText, orderDetail.getAddress().getUserName());
            TextViewBindingAdapter.setText(receiverPhoneText, orderDetail.getAddress().getMobile());
            TextViewBindingAdapter.setText(receiverAddressText, orderDetail.getAddress().getAddress());
        }
    }
}
