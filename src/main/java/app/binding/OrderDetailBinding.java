/*
 * Binds the order-detail screen to an OrderDetailViewModel and to the OrderDetailBean held in that
 * view model's LiveData. The constructor maps the inflated view tree into 48 slots, passes most of
 * them to the superclass, keeps the rest in its own fields and then requests a full bind.
 * setViewModel and LiveData emissions only set bits in mDirtyFlags and schedule a rebind;
 * executeBindings later takes and clears those bits under the object's lock. It then refreshes
 * view-model-derived values as one group and order-bean values as another, each only when its bits
 * are set.
 */
package app.binding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsabex.base.ui.widget.CenterDrawableTextView;
import com.dalsabex.base.ui.widget.CornerTextView;
import com.dalsabex.base.ui.widget.EmptyStatusView;
import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar;
import com.hikvision.b2b.R;
import com.hikvision.b2b.order.bean.AddressBean;
import com.hikvision.b2b.order.bean.OrderDetailBean;
import com.hikvision.b2b.order.bean.OrderInfoBean;
import com.hikvision.b2b.order.bean.OrderPriceBean;

import app.BR;
import app.databinding.BindingAdapters;
import app.order.detail.OrderDetailViewModel;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class OrderDetailBinding extends ActivityOrderDetailBinding  {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns binding-array slots 35 to 47 to views located by id rather than by binding tag;
     * every slot must stay below the 48 passed to mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // headerBar takes slot 35, right after slots 0 to 34, which mapBindings fills from the
        // views' binding tags.
        sViewsWithIds.put(R.id.headerBar, 35);
        sViewsWithIds.put(R.id.ptr, 36);
        sViewsWithIds.put(R.id.tvCountDown, 37);
        sViewsWithIds.put(R.id.clAddress, 38);
        sViewsWithIds.put(R.id.flDealerLogistics, 39);
        sViewsWithIds.put(R.id.flHikLogistics, 40);
        sViewsWithIds.put(R.id.tvLeaveMessage, 41);
        sViewsWithIds.put(R.id.rvProduct, 42);
        sViewsWithIds.put(R.id.tvSum, 43);
        sViewsWithIds.put(R.id.tvAgain, 44);
        sViewsWithIds.put(R.id.tvContact, 45);
        sViewsWithIds.put(R.id.tvCopy, 46);
        // Slot 47 is the last of the 48, and the constructor casts it to EmptyStatusView, so
        // changing a slot number here means changing the matching cast too.
        sViewsWithIds.put(R.id.empty, 47);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvReceiverTip;
    @NonNull
    public final TextView tvPayTip;
    @NonNull
    public final TextView tvLogisticsTip;
    @NonNull
    public final TextView tvRemark;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvLogisticsName;
    @NonNull
    public final TextView tvCreateTime;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final TextView tvMobile;
    @NonNull
    public final TextView tvReceiverAddress;

    // bit 0: orderDetail LiveData, bit 1: viewModel, bit 2: full rebind
    public long mDirtyFlags = -1L;
    
    /**
     * mapBindings walks root once and fills a 48-slot array, placing id-located views by
     * sViewsWithIds, and then the array constructor takes over.
     */
    public OrderDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 given to super reserves one observable slot, local field 0, which holds the
     * order-detail LiveData. Each cast must match the view type found at that slot, or
     * construction throws ClassCastException.
     */
    public OrderDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[38]
            , (ConstraintLayout) bindings[16]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[1]
            , (EmptyStatusView) bindings[47]
            , (FrameLayout) bindings[39]
            , (FrameLayout) bindings[40]
            , (FrameLayout) bindings[14]
            , (FrameLayout) bindings[25]
            , (AppHeaderBar) bindings[35]
            , (ImageView) bindings[11]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[32]
            , (PtrFrameLayout) bindings[36]
            , (RecyclerView) bindings[42]
            , (CenterDrawableTextView) bindings[44]
            , (CornerTextView) bindings[33]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (CenterDrawableTextView) bindings[45]
            , (TextView) bindings[46]
            , (TextView) bindings[37]
            , (TextView) bindings[19]
            , (TextView) bindings[41]
            , (TextView) bindings[10]
            , (TextView) bindings[23]
            , (TextView) bindings[29]
            , (TextView) bindings[30]
            , (TextView) bindings[18]
            , (TextView) bindings[28]
            , (TextView) bindings[5]
            , (CornerTextView) bindings[34]
            , (TextView) bindings[27]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[43]
            , (TextView) bindings[20]
            );
        // Clearing each mapped view's tag removes the marker used to find it while mapping.
        this.auditLayout.setTag(null);
        this.priceLayout.setTag(null);
        this.actionLayout.setTag(null);
        this.bottomFrame.setTag(null);
        this.footerFrame.setTag(null);
        this.iconImage.setTag(null);
        this.arrowImage.setTag(null);
        this.infoLayout.setTag(null);
        // Slot 0 is the layout's root view.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvReceiverTip = (TextView) bindings[12];
        this.tvReceiverTip.setTag(null);
        this.tvPayTip = (TextView) bindings[13];
        this.tvPayTip.setTag(null);
        this.tvLogisticsTip = (TextView) bindings[15];
        this.tvLogisticsTip.setTag(null);
        this.tvRemark = (TextView) bindings[17];
        this.tvRemark.setTag(null);
        this.tvMoney = (TextView) bindings[24];
        this.tvMoney.setTag(null);
        this.tvLogisticsName = (TextView) bindings[26];
        this.tvLogisticsName.setTag(null);
        this.tvCreateTime = (TextView) bindings[31];
        this.tvCreateTime.setTag(null);
        this.ivLogo = (ImageView) bindings[4];
        this.ivLogo.setTag(null);
        this.tvMobile = (TextView) bindings[6];
        this.tvMobile.setTag(null);
        this.tvReceiverAddress = (TextView) bindings[7];
        this.tvReceiverAddress.setTag(null);
        this.rightButton.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.payTimeText.setTag(null);
        this.productText.setTag(null);
        this.quantityText.setTag(null);
        this.countStatusText.setTag(null);
        this.createTimeText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.countText.setTag(null);
        this.cancelButton.setTag(null);
        this.orderNoText.setTag(null);
        this.timeText.setTag(null);
        this.amountText.setTag(null);
        this.auditStatusText.setTag(null);
        // setRootTag records this binding on the root view so it can be fetched from that view
        // later, and invalidateAll queues the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x4 instead of ORing it, which drops any pending bits; nothing is lost because
     * executeBindings treats bit 2 as dirty for both view groups.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // requestRebind schedules executeBindings rather than running it now.
        requestRebind();
    }

    /**
     * True while any bit is set; executeBindings clears all of them at once.
     */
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
     * Only BR.viewModel is accepted. A false result tells the caller the id names no variable of
     * this layout, and a value of another type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                setViewModel((OrderDetailViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Views change only when executeBindings runs. At that point the view-model group refreshes
     * because bit 1 is set, and the LiveData is re-registered from the new view model.
     */
    @Override
    public void setViewModel(@Nullable OrderDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The base class calls this when an observed field reports a change, and a true result makes
     * it schedule a rebind. Local field 0 is the order-detail LiveData; any other id is ignored.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrderDetailLiveData((LiveData<OrderDetailBean>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData emission arrives as BR._all and sets bit 0. Any other field id leaves the flags
     * alone and returns false, so no rebind follows.
     */
    public final boolean onChangeOrderDetailLiveData(LiveData<OrderDetailBean> OrderDetailLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Taking and clearing the flags under the lock means a change that arrives mid-pass marks the
     * binding dirty again instead of being lost. Mask 0x6 (new view model or full rebind) gates
     * the view-model group, and mask 0x7 (any bit) gates the order-bean group. Example: a bare
     * LiveData emission gives 0x1; 0x1 & 0x6 is 0, so only the order-bean views are rewritten.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so the whole pass works on the same view model.
        OrderDetailViewModel viewModel = this.viewModel;
        String addressInfo = null;
        int statusVisibility = 0;
        int priceVisibility = 0;
        String mobile = null;
        int logoRes = 0;
        int payTypeVisibility = 0;
        int rightButtonVisibility = 0;
        String rightButtonText = null;
        int actionBackground = 0;
        int infoVisibility = 0;
        SpannableStringBuilder receiverTip = null;
        String cancelButtonText = null;
        SpannableStringBuilder logisticsTip = null;
        String totalValue = null;
        int iconVisibility = 0;
        SpannableStringBuilder payTip = null;
        String logisticsName = null;
        String timeValue = null;
        int cancelButtonVisibility = 0;
        int bottomVisibility = 0;
        int footerVisibility = 0;
        String statusName = null;
        String payTypeName = null;
        String orderRemark = null;
        String saleTypeName = null;
        String productPrice = null;
        String createTime = null;
        String sid = null;
        String fare = null;
        String orderCash = null;
        String changePrice = null;
        String couponPrice = null;
        String userName = null;
        String actualReceiptPrice = null;
        // Everything below is computed only when at least one of the three tracked bits is set;
        // with none set, the method writes nothing.
        if ((dirtyFlags & 0x7L) != 0) {
            long viewModelDirty = dirtyFlags & 0x6L;
            if (viewModelDirty != 0) {
                Boolean priceVisible = null;
                boolean infoVisible = false;
                boolean statusVisible = false;
                boolean iconVisible = false;
                // With no view model every flag stays false and every string stays null, so each
                // visibility this pass sets comes out GONE and each text is cleared.
                if (viewModel != null) {
                    // Getter-to-view wiring: hasLogisticsRecords drives priceLayout,
                    // hasPrimaryAction drives infoLayout, hasOrderRemark drives auditLayout, and
                    // isLogisticsDisplayable drives iconImage, arrowImage and productText.
                    logoRes = viewModel.getStatusIcon();
                    priceVisible = viewModel.hasLogisticsRecords();
                    rightButtonText = viewModel.getPayText();
                    actionBackground = viewModel.getStatusBackground();
                    infoVisible = viewModel.hasPrimaryAction();
                    receiverTip = viewModel.buildItemSummary();
                    cancelButtonText = viewModel.getActionText();
                    logisticsTip = viewModel.getLogisticsSpan();
                    statusVisible = viewModel.hasOrderRemark();
                    totalValue = viewModel.buildPayRecordsText();
                    iconVisible = viewModel.isLogisticsDisplayable();
                    payTip = viewModel.getOtherLogisticsSpan();
                    logisticsName = viewModel.getOrderStatusText();
                    timeValue = viewModel.getOrderTypeText();
                }
                // Branch bits ORed from here on live only in this local copy; the view writes
                // below are gated by bits 0 to 2 alone.
                if (viewModelDirty != 0) {
                    dirtyFlags |= infoVisible ? 0x10L : 0x8L;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= statusVisible ? 0x4000L : 0x2000L;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= iconVisible ? 0x40000L : 0x20000L;
                }
                // safeUnbox turns a null Boolean into false, so a null from hasLogisticsRecords
                // hides priceLayout.
                boolean priceShown = safeUnbox(priceVisible);
                // A null string both clears its view and hides that view or its frame. Example:
                // getPayText() returning null gives rightButtonVisibility GONE, while any non-null
                // text gives VISIBLE.
                boolean rightButtonTextNull = rightButtonText == null;
                infoVisibility = infoVisible ? View.VISIBLE : View.GONE;
                boolean cancelButtonTextNull = cancelButtonText == null;
                boolean logisticsTipNull = logisticsTip == null;
                statusVisibility = statusVisible ? View.VISIBLE : View.GONE;
                iconVisibility = iconVisible ? View.VISIBLE : View.GONE;
                boolean logisticsNameNull = logisticsName == null;
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= priceShown ? 0x40L : 0x20L;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= rightButtonTextNull ? 0x100L : 0x80L;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= cancelButtonTextNull ? 0x100000L : 0x80000L;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= logisticsTipNull ? 0x10000L : 0x8000L;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= logisticsNameNull ? 0x400L : 0x200L;
                }
                priceVisibility = priceShown ? View.VISIBLE : View.GONE;
                rightButtonVisibility = rightButtonTextNull ? View.GONE : View.VISIBLE;
                cancelButtonVisibility = cancelButtonTextNull ? View.GONE : View.VISIBLE;
                bottomVisibility = logisticsTipNull ? View.GONE : View.VISIBLE;
                footerVisibility = logisticsNameNull ? View.GONE : View.VISIBLE;
            }

            // Re-read on any dirty bit, so a new view model or a full rebind points the observer
            // at the current LiveData.
            LiveData<OrderDetailBean> orderDetailLiveData = null;
            if (viewModel != null) {
                orderDetailLiveData = viewModel.getOrderDetail();
            }
            // Registers this binding as observer of the LiveData under local field 0, which routes
            // its emissions to onFieldChange; a null argument drops the earlier registration.
            updateLiveDataRegistration(0, orderDetailLiveData);
            OrderDetailBean orderDetail = null;
            if (orderDetailLiveData != null) {
                // getValue is null until the LiveData first holds a value, and until then every
                // bean-derived text is cleared.
                orderDetail = orderDetailLiveData.getValue();
            }
            OrderInfoBean orderInfoBean = null;
            OrderPriceBean orderPriceBean = null;
            AddressBean orderDetailAddress = null;
            // The info, price and address parts are null-checked separately, so a detail missing
            // one part clears only the views fed from that part.
            if (orderDetail != null) {
                orderInfoBean = orderDetail.getOrderInfoDO();
                payTypeName = orderDetail.formatPayTypeName();
                orderRemark = orderDetail.getOrderRemark();
                saleTypeName = orderDetail.getSaleTypeName();
                orderPriceBean = orderDetail.getOrderPriceDO();
                orderDetailAddress = orderDetail.getAddress();
            }
            if (orderInfoBean != null) {
                createTime = orderInfoBean.formatCreateTime();
                sid = orderInfoBean.formatSid();
                statusName = orderInfoBean.getStatusName();
            }
            // createTimeText shows the pay type name and is hidden while formatPayTypeName returns
            // null.
            boolean payTypeNameNull = payTypeName == null;
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= payTypeNameNull ? 0x1000L : 0x800L;
            }
            if (orderPriceBean != null) {
                fare = orderPriceBean.fare();
                orderCash = orderPriceBean.orderCash();
                changePrice = orderPriceBean.changePrice();
                couponPrice = orderPriceBean.orderCouponPrice();
                actualReceiptPrice = orderPriceBean.orderActualReceiptPrice();
                productPrice = orderPriceBean.orderProductPrice();
            }
            if (orderDetailAddress != null) {
                addressInfo = orderDetailAddress.addressInfo();
                userName = orderDetailAddress.getUserName();
                mobile = orderDetailAddress.getMobile();
            }
            payTypeVisibility = payTypeNameNull ? View.GONE : View.VISIBLE;
        }
        // Skipped when only bit 0 is set, so a LiveData emission leaves these views as they were.
        if ((dirtyFlags & 0x6L) != 0) {
            this.auditLayout.setVisibility(statusVisibility);
            this.priceLayout.setVisibility(priceVisibility);
            // actionLayout and ivLogo receive resource values through
            // BindingAdapters.setBackground; with no view model, both get 0.
            BindingAdapters.setBackground(this.actionLayout, actionBackground);
            this.bottomFrame.setVisibility(bottomVisibility);
            this.footerFrame.setVisibility(footerVisibility);
            // the parcels and trade-record entries stand only for an order with parcels or payments
            this.middleFrame.setVisibility(receiverTip == null ? View.GONE : View.VISIBLE);
            this.topFrame.setVisibility(totalValue == null ? View.GONE : View.VISIBLE);
            // One visibility drives iconImage, arrowImage and productText together.
            this.iconImage.setVisibility(iconVisibility);
            this.arrowImage.setVisibility(iconVisibility);
            this.infoLayout.setVisibility(infoVisibility);
            TextViewBindingAdapter.setText(this.tvReceiverTip, receiverTip);
            TextViewBindingAdapter.setText(this.tvPayTip, payTip);
            TextViewBindingAdapter.setText(this.tvLogisticsTip, logisticsTip);
            TextViewBindingAdapter.setText(this.tvLogisticsName, logisticsName);
            BindingAdapters.setBackground(this.ivLogo, logoRes);
            TextViewBindingAdapter.setText(this.rightButton, rightButtonText);
            this.rightButton.setVisibility(rightButtonVisibility);
            this.productText.setVisibility(iconVisibility);
            TextViewBindingAdapter.setText(this.countStatusText, totalValue);
            TextViewBindingAdapter.setText(this.cancelButton, cancelButtonText);
            this.cancelButton.setVisibility(cancelButtonVisibility);
            TextViewBindingAdapter.setText(this.timeText, timeValue);
        }
        // Runs on any dirty bit, since these values come from the LiveData's current bean.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.tvRemark, orderRemark);
            // tvMoney and quantityText both show the actual receipt price.
            TextViewBindingAdapter.setText(this.tvMoney, actualReceiptPrice);
            TextViewBindingAdapter.setText(this.tvCreateTime, createTime);
            TextViewBindingAdapter.setText(this.tvMobile, mobile);
            TextViewBindingAdapter.setText(this.tvReceiverAddress, addressInfo);
            TextViewBindingAdapter.setText(this.primaryText, orderCash);
            TextViewBindingAdapter.setText(this.secondaryText, changePrice);
            TextViewBindingAdapter.setText(this.payTimeText, fare);
            TextViewBindingAdapter.setText(this.quantityText, actualReceiptPrice);
            TextViewBindingAdapter.setText(this.createTimeText, payTypeName);
            this.createTimeText.setVisibility(payTypeVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, productPrice);
            TextViewBindingAdapter.setText(this.priceText, saleTypeName);
            TextViewBindingAdapter.setText(this.countText, userName);
            TextViewBindingAdapter.setText(this.orderNoText, sid);
            TextViewBindingAdapter.setText(this.amountText, statusName);
            TextViewBindingAdapter.setText(this.auditStatusText, couponPrice);
        }
    }
}
