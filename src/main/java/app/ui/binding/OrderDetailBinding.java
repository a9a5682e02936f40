/*
 * Abstract binding base for an order detail layout. It holds final references to the layout's
 * icons, section containers, list and text views, plus two bindable bean fields whose setters are
 * left abstract. The constructor hands the component, root and observed-field count to
 * ViewDataBinding, then stores each view argument in the field of the same name. No listener, text
 * or data is applied here; a subclass supplies the views and implements the two setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Subclasses create the concrete binding and must implement setOrderDetail and setOrderStatus.
 * Other code reaches the views through these public fields.
 */
public abstract class OrderDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backIcon;
    /**
     * ExpandLayout and MaskView are widget types from another package, and this class only stores
     * references to them.
     */
    @NonNull
    public final com.dalsabex.base.ui.widget.ExpandLayout expandLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.ImageView shareIcon;
    @NonNull
    public final android.widget.ImageView callIcon;
    @NonNull
    public final android.widget.ImageView copyIcon;
    @NonNull
    public final android.widget.ImageView editIcon;
    @NonNull
    public final android.widget.ImageView cancelIcon;
    @NonNull
    public final android.widget.ImageView payIcon;
    @NonNull
    public final android.widget.ImageView refundIcon;
    /**
     * Containers for the page's sections. Nothing in this class sets their visibility, content or
     * listeners.
     */
    @NonNull
    public final android.widget.RelativeLayout headerLayout;
    @NonNull
    public final android.widget.LinearLayout addressLayout;
    @NonNull
    public final android.widget.LinearLayout goodsLayout;
    @NonNull
    public final android.widget.LinearLayout priceLayout;
    @NonNull
    public final com.dalsabex.base.ui.widget.MaskView maskView;
    @NonNull
    public final android.widget.RelativeLayout statusLayout;
    @NonNull
    public final android.widget.RelativeLayout contactLayout;
    @NonNull
    public final android.widget.RelativeLayout shareLayout;
    @NonNull
    public final android.widget.RelativeLayout copyLayout;
    @NonNull
    public final android.widget.RelativeLayout editLayout;
    @NonNull
    public final android.widget.RelativeLayout cancelLayout;
    @NonNull
    public final android.widget.RelativeLayout payLayout;
    @NonNull
    public final android.widget.RelativeLayout refundLayout;
    @NonNull
    public final android.widget.RelativeLayout invoiceLayout;
    @NonNull
    public final android.widget.RelativeLayout logisticsLayout;
    @NonNull
    public final android.widget.RelativeLayout commentLayout;
    @NonNull
    public final android.widget.RelativeLayout remindLayout;
    /**
     * The RecyclerView is held without an adapter or layout manager, and it shows no items until
     * both are set elsewhere.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView goodsList;
    /**
     * Plain text views for order fields. None of them is tied to mOrderDetail or mOrderStatus in
     * this class, so their text depends on a subclass or on other code writing to them.
     */
    @NonNull
    public final android.widget.TextView orderNoText;
    @NonNull
    public final android.widget.TextView orderTimeText;
    @NonNull
    public final android.widget.TextView payTypeText;
    @NonNull
    public final android.widget.TextView receiverNameText;
    @NonNull
    public final android.widget.TextView receiverPhoneText;
    @NonNull
    public final android.widget.TextView receiverAddressText;
    @NonNull
    public final android.widget.TextView shopNameText;
    @NonNull
    public final android.widget.TextView goodsCountText;
    @NonNull
    public final android.widget.TextView goodsTotalText;
    @NonNull
    public final android.widget.TextView freightText;
    @NonNull
    public final android.widget.TextView discountText;
    @NonNull
    public final android.widget.TextView payAmountText;
    @NonNull
    public final android.widget.TextView paidAmountText;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.TextView remarkText;
    @NonNull
    public final android.widget.TextView invoiceText;
    @NonNull
    public final android.widget.TextView createTimeText;
    @NonNull
    public final android.widget.TextView payTimeText;
    @NonNull
    public final android.widget.TextView deliveryTimeText;
    @NonNull
    public final android.widget.TextView finishTimeText;
    @NonNull
    public final android.widget.TextView cancelTimeText;
    @NonNull
    public final android.widget.TextView trackingNumText;
    @NonNull
    public final android.widget.TextView couponText;
    @NonNull
    public final android.widget.TextView tipText;
    /**
     * Bindable variable for the order detail. Nothing in this class assigns it, so it stays null
     * until a subclass setter stores a value.
     */
    @Bindable
    public com.hikvision.security.support.b2b.bean.OrderDetailBean.DataBean mOrderDetail;
    /**
     * Bindable variable for the order status, left to the abstract setOrderStatus in the same way
     * as mOrderDetail.
     */
    @Bindable
    public com.hikvision.security.support.b2b.bean.OrderStatusBean mOrderStatus;

    /**
     * Parameters arrive in a fixed order that mirrors the field order. Many share the TextView,
     * ImageView or RelativeLayout type, so a subclass that passes two of them swapped would still
     * compile and silently store the wrong view in each field.
     */
    public OrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backIcon
        , com.dalsabex.base.ui.widget.ExpandLayout expandLayout
        , android.widget.TextView titleText
        , android.widget.ImageView shareIcon
        , android.widget.ImageView callIcon
        , android.widget.ImageView copyIcon
        , android.widget.ImageView editIcon
        , android.widget.ImageView cancelIcon
        , android.widget.ImageView payIcon
        , android.widget.ImageView refundIcon
        , android.widget.RelativeLayout headerLayout
        , android.widget.LinearLayout addressLayout
        , android.widget.LinearLayout goodsLayout
        , android.widget.LinearLayout priceLayout
        , com.dalsabex.base.ui.widget.MaskView maskView
        , android.widget.RelativeLayout statusLayout
        , android.widget.RelativeLayout contactLayout
        , android.widget.RelativeLayout shareLayout
        , android.widget.RelativeLayout copyLayout
        , android.widget.RelativeLayout editLayout
        , android.widget.RelativeLayout cancelLayout
        , android.widget.RelativeLayout payLayout
        , android.widget.RelativeLayout refundLayout
        , android.widget.RelativeLayout invoiceLayout
        , android.widget.RelativeLayout logisticsLayout
        , android.widget.RelativeLayout commentLayout
        , android.widget.RelativeLayout remindLayout
        , androidx.recyclerview.widget.RecyclerView goodsList
        , android.widget.TextView orderNoText
        , android.widget.TextView orderTimeText
        , android.widget.TextView payTypeText
        , android.widget.TextView receiverNameText
        , android.widget.TextView receiverPhoneText
        , android.widget.TextView receiverAddressText
        , android.widget.TextView shopNameText
        , android.widget.TextView goodsCountText
        , android.widget.TextView goodsTotalText
        , android.widget.TextView freightText
        , android.widget.TextView discountText
        , android.widget.TextView payAmountText
        , android.widget.TextView paidAmountText
        , android.widget.TextView statusText
        , android.widget.TextView remarkText
        , android.widget.TextView invoiceText
        , android.widget.TextView createTimeText
        , android.widget.TextView payTimeText
        , android.widget.TextView deliveryTimeText
        , android.widget.TextView finishTimeText
        , android.widget.TextView cancelTimeText
        , android.widget.TextView trackingNumText
        , android.widget.TextView couponText
        , android.widget.TextView tipText
    ) {
        // ViewDataBinding must be constructed first. _localFieldCount sets how many observable
        // objects the subclass can register for change callbacks.
        super(_bindingComponent, _root, _localFieldCount);
        // Plain one-to-one stores with no checks. Adding a view means adding a field, a parameter
        // and an assignment, each in the matching position, and updating every subclass call.
        this.backIcon = backIcon;
        this.expandLayout = expandLayout;
        this.titleText = titleText;
        this.shareIcon = shareIcon;
        this.callIcon = callIcon;
        this.copyIcon = copyIcon;
        this.editIcon = editIcon;
        this.cancelIcon = cancelIcon;
        this.payIcon = payIcon;
        this.refundIcon = refundIcon;
        this.headerLayout = headerLayout;
        this.addressLayout = addressLayout;
        this.goodsLayout = goodsLayout;
        this.priceLayout = priceLayout;
        this.maskView = maskView;
        this.statusLayout = statusLayout;
        this.contactLayout = contactLayout;
        this.shareLayout = shareLayout;
        this.copyLayout = copyLayout;
        this.editLayout = editLayout;
        this.cancelLayout = cancelLayout;
        this.payLayout = payLayout;
        this.refundLayout = refundLayout;
        this.invoiceLayout = invoiceLayout;
        this.logisticsLayout = logisticsLayout;
        this.commentLayout = commentLayout;
        this.remindLayout = remindLayout;
        this.goodsList = goodsList;
        this.orderNoText = orderNoText;
        this.orderTimeText = orderTimeText;
        this.payTypeText = payTypeText;
        this.receiverNameText = receiverNameText;
        this.receiverPhoneText = receiverPhoneText;
        this.receiverAddressText = receiverAddressText;
        this.shopNameText = shopNameText;
        this.goodsCountText = goodsCountText;
        this.goodsTotalText = goodsTotalText;
        this.freightText = freightText;
        this.discountText = discountText;
        this.payAmountText = payAmountText;
        this.paidAmountText = paidAmountText;
        this.statusText = statusText;
        this.remarkText = remarkText;
        this.invoiceText = invoiceText;
        this.createTimeText = createTimeText;
        this.payTimeText = payTimeText;
        this.deliveryTimeText = deliveryTimeText;
        this.finishTimeText = finishTimeText;
        this.cancelTimeText = cancelTimeText;
        this.trackingNumText = trackingNumText;
        this.couponText = couponText;
        this.tipText = tipText;
    }
    /**
     * Abstract, so each subclass decides how a new order detail, which may be null, reaches the
     * views and whether a rebind is scheduled.
     */
    public abstract void setOrderDetail(@Nullable com.hikvision.security.support.b2b.bean.OrderDetailBean.DataBean orderDetail);
    /**
     * The same contract as setOrderDetail, for the order status bean, which may also be null.
     */
    public abstract void setOrderStatus(@Nullable com.hikvision.security.support.b2b.bean.OrderStatusBean orderStatus);
}
