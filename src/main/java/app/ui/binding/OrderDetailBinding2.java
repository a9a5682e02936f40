/*
 * Binds an order's status object and its detail data onto the views of an order detail layout
 * through Android data binding. The two setters each store their object, raise a dirty bit (0x1
 * for status, 0x2 for detail) and request a rebind, while invalidateAll sets 0x4, which both masks
 * 0x5 and 0x6 select. executeBindings then takes and clears the bits under the object's lock,
 * derives texts and visibilities, and writes only the views whose inputs are dirty. The status
 * drives the icon, background, tip text and the paid and delivery rows, the detail drives the
 * other texts and the logistics, remark and transaction rows, and the action view's visibility
 * depends on both.
 */
package app.ui.binding;

import android.text.SpannableString;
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
import androidx.recyclerview.widget.RecyclerView;

import com.dalsabex.base.ui.widget.ExpandLayout;
import com.dalsabex.base.ui.widget.MaskView;
import com.hikvision.security.support.b2b.bean.OrderDetailBean;
import com.hikvision.security.support.b2b.bean.OrderStatusBean;
import com.hikvision.security.support.b2b.bean.ViewRes;
import com.hikvision.aop.R;

import java.util.List;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Adds nine directly bound views to those held by OrderDetailBinding and implements its two
 * setters; the bound objects live in the inherited mOrderStatus and mOrderDetail fields, which
 * executeBindings reads.
 */
public class OrderDetailBinding2 extends OrderDetailBinding  {

    /**
     * With no included layouts, mapBindings has no nested bindings to create for this layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled once in the static block below; it tells mapBindings which slot each id-only view
     * occupies.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each put gives the slot that a view id fills, and these indices must match the casts in
        // the three-argument constructor; for example err_img lands in slot 59, which becomes the
        // parent's first view as an ImageView. Slots 0 to 28 are not listed here because
        // mapBindings finds those views through their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.hikvision.aop.R.id.img_back, 29);
        sViewsWithIds.put(com.hikvision.aop.R.id.tv_title, 30);
        sViewsWithIds.put(R.id.title_right_image, 31);
        sViewsWithIds.put(R.id.logistics_view, 32);
        sViewsWithIds.put(R.id.img_error, 33);
        sViewsWithIds.put(com.hikvision.aop.R.id.linearLayout, 34);
        sViewsWithIds.put(R.id.img_info, 35);
        sViewsWithIds.put(R.id.view2, 36);
        sViewsWithIds.put(R.id.img_calendar, 37);
        sViewsWithIds.put(R.id.img_man, 38);
        sViewsWithIds.put(R.id.address_text, 39);
        sViewsWithIds.put(R.id.map_view, 40);
        sViewsWithIds.put(R.id.img_view, 41);
        sViewsWithIds.put(R.id.remarkText, 42);
        sViewsWithIds.put(R.id.remark_view, 43);
        sViewsWithIds.put(R.id.img_shopping, 44);
        sViewsWithIds.put(R.id.view3, 45);
        sViewsWithIds.put(R.id.logisticsView, 46);
        sViewsWithIds.put(R.id.orderStatusLayout, 47);
        sViewsWithIds.put(R.id.statusBackground, 48);
        sViewsWithIds.put(R.id.statusText, 49);
        sViewsWithIds.put(R.id.confirmLayout, 50);
        sViewsWithIds.put(R.id.payLayout, 51);
        sViewsWithIds.put(R.id.viewActionBg, 52);
        sViewsWithIds.put(R.id.actionView, 53);
        sViewsWithIds.put(R.id.actionText, 54);
        sViewsWithIds.put(R.id.payStatus, 55);
        sViewsWithIds.put(R.id.viewChildren, 56);
        sViewsWithIds.put(R.id.orderInfoContainer, 57);
        sViewsWithIds.put(R.id.actionSecondLayout, 58);
        sViewsWithIds.put(com.hikvision.aop.R.id.err_img, 59);
        sViewsWithIds.put(com.hikvision.aop.R.id.loading, 60);
    }

    /**
     * Views bound only by this subclass; all of them except rootLayout are written in
     * executeBindings.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView tvDealerLogistics;
    @NonNull
    public final TextView tvHikLogistics;
    @NonNull
    public final View viewDivider;
    @NonNull
    public final TextView tvTrxId;
    @NonNull
    public final ImageView imgStatusIcon;
    @NonNull
    public final TextView tvPayMoney;
    @NonNull
    public final TextView tvTrxFinishTime;
    @NonNull
    public final TextView tvUserName;

    /**
     * Builds a 61-slot bindings array, covering slots 0 to 60, from the inflated root, then hands
     * it to the array constructor.
     */
    public OrderDetailBinding2(@Nullable DataBindingComponent sp, @NonNull View root) {
        this(sp, root, ViewDataBinding.mapBindings(sp, root, 61, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order is fixed: each cast must match the type of view that mapBindings placed in that
     * slot, or a ClassCastException is thrown while the binding is built.
     */
    public OrderDetailBinding2(DataBindingComponent sp, View root, Object[] bindings) {
        // The parent constructor takes its views in a fixed parameter order, so moving a slot here
        // assigns a view to the wrong parent field.
        super(sp, root, 0, (ImageView) bindings[59]
            , (ExpandLayout) bindings[39]
            , (TextView) bindings[25]
            , (ImageView) bindings[29]
            , (ImageView) bindings[41]
            , (ImageView) bindings[44]
            , (ImageView) bindings[33]
            , (ImageView) bindings[37]
            , (ImageView) bindings[35]
            , (ImageView) bindings[38]
            , (RelativeLayout) bindings[32]
            , (LinearLayout) bindings[34]
            , (LinearLayout) bindings[58]
            , (LinearLayout) bindings[54]
            , (MaskView) bindings[60]
            , (RelativeLayout) bindings[47]
            , (RelativeLayout) bindings[48]
            , (RelativeLayout) bindings[50]
            , (RelativeLayout) bindings[52]
            , (RelativeLayout) bindings[53]
            , (RelativeLayout) bindings[51]
            , (RelativeLayout) bindings[57]
            , (RelativeLayout) bindings[40]
            , (RelativeLayout) bindings[43]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[1]
            , (RecyclerView) bindings[46]
            , (TextView) bindings[26]
            , (TextView) bindings[7]
            , (TextView) bindings[17]
            , (TextView) bindings[27]
            , (TextView) bindings[28]
            , (TextView) bindings[31]
            , (TextView) bindings[42]
            , (TextView) bindings[14]
            , (TextView) bindings[49]
            , (TextView) bindings[45]
            , (TextView) bindings[36]
            , (TextView) bindings[9]
            , (TextView) bindings[15]
            , (TextView) bindings[23]
            , (TextView) bindings[55]
            , (TextView) bindings[22]
            , (TextView) bindings[56]
            , (TextView) bindings[24]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[30]
            , (TextView) bindings[13]
            , (TextView) bindings[16]);
        // paidAmountText was assigned by the parent constructor; its binding tag is cleared like
        // the others because it was only needed to locate the view.
        this.paidAmountText.setTag(null);
        // The nine views of this class are assigned here from their slots and have their lookup
        // tags cleared in the same way.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDealerLogistics = (TextView) bindings[11];
        this.tvDealerLogistics.setTag(null);
        this.tvHikLogistics = (TextView) bindings[12];
        this.tvHikLogistics.setTag(null);
        this.viewDivider = (View) bindings[18];
        this.viewDivider.setTag(null);
        this.tvTrxId = (TextView) bindings[19];
        this.tvTrxId.setTag(null);
        this.imgStatusIcon = (ImageView) bindings[2];
        this.imgStatusIcon.setTag(null);
        this.tvPayMoney = (TextView) bindings[20];
        this.tvPayMoney.setTag(null);
        this.tvTrxFinishTime = (TextView) bindings[21];
        this.tvTrxFinishTime.setTag(null);
        this.tvUserName = (TextView) bindings[6];
        this.tvUserName.setTag(null);
        // Parent fields whose views carry binding expressions also had lookup tags, which are
        // reset to null here.
        this.logisticsLayout.setTag(null);
        this.commentLayout.setTag(null);
        this.statusLayout.setTag(null);
        this.deliveryTimeText.setTag(null);
        this.receiverAddressText.setTag(null);
        this.goodsTotalText.setTag(null);
        this.payTimeText.setTag(null);
        this.cancelTimeText.setTag(null);
        this.couponText.setTag(null);
        this.remarkText.setTag(null);
        this.payAmountText.setTag(null);
        this.payTypeText.setTag(null);
        this.orderNoText.setTag(null);
        this.orderTimeText.setTag(null);
        this.receiverPhoneText.setTag(null);
        this.tipText.setTag(null);
        this.statusText.setTag(null);
        this.invoiceText.setTag(null);
        this.finishTimeText.setTag(null);
        // setRootTag ties the root view to this binding, and invalidateAll then queues the first
        // full bind with bit 0x4.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags instead of ORing them, which loses nothing because 0x4 selects every
     * branch of executeBindings; the lock keeps this write from interleaving with the setters' or
     * executeBindings' updates.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit, from a setter or invalidateAll, has not yet been consumed by
     * executeBindings.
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
     * Routes generated variable ids to their setters, 43 to the order status and 91 to the detail;
     * any other id returns false so the caller knows nothing was set. A value of the wrong type
     * fails its cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (43 == variableId) {
            setOrderStatus((com.hikvision.security.support.b2b.bean.OrderStatusBean) variable);
        }
        else if (91 == variableId) {
            setOrderDetail((com.hikvision.security.support.b2b.bean.OrderDetailBean.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the status, sets bit 0x1 under the lock, notifies listeners of property 43, then
     * schedules executeBindings; several calls before the rebind merge into one pass because the
     * bit is simply ORed again.
     */
    @Override
    public void setOrderStatus(@Nullable com.hikvision.security.support.b2b.bean.OrderStatusBean OrderStatus) {
        this.mOrderStatus = OrderStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    /**
     * Follows the same sequence as the status setter, using bit 0x2 and property 91.
     */
    @Override
    public void setOrderDetail(@Nullable com.hikvision.security.support.b2b.bean.OrderDetailBean.DataBean OrderDetail) {
        this.mOrderDetail = OrderDetail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    /**
     * Copies and clears the flags in one locked step, so a setter that runs during the pass raises
     * fresh bits and triggers another pass rather than being lost. Bits above 0x7 are added only
     * to the local copy to record which side of a condition applied, and they are never written
     * back to mDirtyFlags.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Both objects are read into locals once, so every step of the pass uses the same pair.
        OrderStatusBean orderStatus = mOrderStatus;
        OrderDetailBean.DataBean orderDetail = mOrderDetail;
        // Always null; it is the order type used when orderDetail is null, so the special-type
        // check then fails and a status-1 order shows the action.
        String noOrderType = null;
        // 0 is View.VISIBLE; it becomes the action visibility whenever the action is shown.
        int visible = 0;
        int isStatus1;
        int drawable;
        int background;
        int confirmVisibility;
        String statusDesc;
        int status;
        int paidVisibility;
        // Status values are computed for any of the three bits, because the action visibility
        // needs the status code even when only the detail changed.
        if ((dirtyFlags & 0x7L) != 0L) {
            long statusFlags = dirtyFlags & 0x5L;
            // Icon, background and tip text come from the status only when it is dirty (0x1 or
            // 0x4) and non-null; a null status gives no text and resource id 0.
            if (statusFlags != 0L && orderStatus != null) {
                drawable = orderStatus.getDrawable();
                background = orderStatus.getBackground();
                statusDesc = orderStatus.getStatusDesc();
            } else {
                statusDesc = null;
                drawable = 0;
                background = 0;
            }
            // The status code is read whenever a status exists, whichever bit fired, and is 0 for
            // a null status.
            if (orderStatus != null) {
                status = orderStatus.status;
            } else {
                status = 0;
            }
            // Only a status change recomputes these two visibilities: the delivery row is VISIBLE
            // (0) only for status 6, and the paid amount and pay time rows are VISIBLE only for
            // status 2, otherwise GONE (8). For example, status 2 gives confirmVisibility 8 and
            // paidVisibility 0.
            if (statusFlags != 0L) {
                int isStatus6;
                if (status == 6) {
                    isStatus6 = 1;
                } else {
                    isStatus6 = 0;
                }
                int isStatus2;
                if (status == 2) {
                    isStatus2 = 1;
                } else {
                    isStatus2 = 0;
                }
                if (statusFlags != 0L) {
                    dirtyFlags |= isStatus6 != 0 ? 0x4000L : 0x2000L;
                }
                if ((dirtyFlags & 0x5L) != 0L) {
                    dirtyFlags |= isStatus2 != 0 ? 0x10000L : 0x8000L;
                }
                if (isStatus6 != 0) {
                    confirmVisibility = 0;
                } else {
                    confirmVisibility = 8;
                }
                if (isStatus2 == 0) {
                    paidVisibility = 8;
                } else {
                    paidVisibility = 0;
                }
            } else {
                // When only the detail changed, these values are never applied, because the views
                // they feed are written only under mask 0x5.
                confirmVisibility = 0;
                paidVisibility = 0;
            }
            // Status 1 sets bit 0x10, which enables the order type check further down; any other
            // status sets 0x8 instead.
            if (status == 1) {
                isStatus1 = 1;
            } else {
                isStatus1 = 0;
            }
            if ((dirtyFlags & 0x7L) != 0L) {
                if (isStatus1 != 0) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        } else {
            // With no bit set, none of the guarded view writes below run, so these values exist
            // only to satisfy definite assignment.
            statusDesc = null;
            status = 0;
            drawable = 0;
            background = 0;
            confirmVisibility = 0;
            isStatus1 = 0;
            paidVisibility = 0;
        }
        // Detail values are computed for bit 0x2 or 0x4, that is, for a new detail or a full
        // invalidate.
        long detailFlags = dirtyFlags & 0x6L;
        List<OrderDetailBean.DataBean.LogisticsInfoListBean> logisticsInfoList;
        OrderDetailBean.DataBean.OrderInfoDOBean orderInfoDO;
        int logisticsListNull;
        Object orderRemark;
        String payMoneyText;
        String userNameText;
        int trxVisibility;
        String trxIdText;
        String trxFinishTimeText;
        String statusName;
        SpannableString hikLogistics;
        SpannableString dealerLogistics;
        String orderReceipt;
        String orderTypeLabel;
        String mobile;
        int remarkVisibility;
        String sidLabel;
        String saleTypeLabel;
        String totalCashAmount;
        String orderCoupon;
        String fullAddress;
        String actualReceipt;
        if (detailFlags != 0L) {
            OrderDetailBean.DataBean.OrderPriceDOBean orderPriceDO;
            OrderDetailBean.DataBean.UserAccountLogBean userAccountLog;
            OrderDetailBean.DataBean.AddressBean address;
            String orderTypeName;
            // A null detail leaves every part null, which hides the remark, logistics and
            // transaction rows and makes each label text end in the word null.
            if (orderDetail != null) {
                orderTypeName = orderDetail.getOrderTypeName();
                orderRemark = orderDetail.getOrderRemark();
                orderInfoDO = orderDetail.getOrderInfoDO();
                orderPriceDO = orderDetail.getOrderPriceDO();
                userAccountLog = orderDetail.getUserAccountLog();
                hikLogistics = orderDetail.getHikLogistics();
                logisticsInfoList = orderDetail.getLogisticsInfoList();
                address = orderDetail.getAddress();
                dealerLogistics = orderDetail.getDealerLogistics();
            } else {
                orderTypeName = null;
                orderRemark = null;
                orderInfoDO = null;
                orderPriceDO = null;
                userAccountLog = null;
                hikLogistics = null;
                logisticsInfoList = null;
                address = null;
                dealerLogistics = null;
            }
            // String concatenation turns a null orderTypeName into the text null after the label;
            // the result is shown in orderTimeText.
            orderTypeLabel = this.orderTimeText.getResources().getString(R.string.label_order_type) + orderTypeName;
            int remarkNull;
            // A missing remark hides commentLayout (GONE) instead of showing empty text; any
            // non-null remark keeps it VISIBLE.
            if (orderRemark == null) {
                remarkNull = 1;
            } else {
                remarkNull = 0;
            }
            // A null logistics list is recorded here; an empty but non-null list is caught
            // separately through bit 0x800.
            if (logisticsInfoList == null) {
                logisticsListNull = 1;
            } else {
                logisticsListNull = 0;
            }
            if (detailFlags != 0L) {
                dirtyFlags |= remarkNull != 0 ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x6L) != 0L) {
                if (logisticsListNull != 0) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            String saleTypeName;
            String sid;
            // Each sub-object is null-checked on its own, so a detail that lacks one part still
            // binds all of its other parts.
            if (orderInfoDO != null) {
                statusName = orderInfoDO.getStatusName();
                saleTypeName = orderInfoDO.getSaleTypeName();
                sid = orderInfoDO.getSid();
            } else {
                sid = null;
                statusName = null;
                saleTypeName = null;
            }
            if (orderPriceDO != null) {
                totalCashAmount = orderPriceDO.getTotalCashAmount();
                orderCoupon = orderPriceDO.getOrderCoupon();
                orderReceipt = orderPriceDO.getOrderReceipt();
                actualReceipt = orderPriceDO.showOrderActualReceipt();
            } else {
                totalCashAmount = null;
                actualReceipt = null;
                orderCoupon = null;
                orderReceipt = null;
            }
            String trxId;
            String trxFinishTime;
            String payMoney;
            if (userAccountLog != null) {
                trxId = userAccountLog.getTrxId();
                trxFinishTime = userAccountLog.getTrxFinishTime();
                payMoney = userAccountLog.getPayMoney();
            } else {
                trxId = null;
                trxFinishTime = null;
                payMoney = null;
            }
            String detailAddress;
            String districtName;
            String cityName;
            String provinceName;
            String userName;
            if (address != null) {
                userName = address.getUserName();
                cityName = address.getCityName();
                mobile = address.getMobile();
                detailAddress = address.getAddress();
                districtName = address.getDistrictName();
                provinceName = address.getProvinceName();
            } else {
                detailAddress = null;
                districtName = null;
                cityName = null;
                provinceName = null;
                userName = null;
                mobile = null;
            }
            remarkVisibility = remarkNull != 0 ? 8 : 0;
            saleTypeLabel = this.payTypeText.getResources().getString(R.string.label_sale_type) + saleTypeName;
            sidLabel = this.orderNoText.getResources().getString(R.string.label_sid) + sid;
            int trxIdNull;
            // The transaction id alone decides whether the divider, id, pay amount and finish time
            // views are shown; a null id hides all four even when an amount or time is present.
            if (trxId == null) {
                trxIdNull = 1;
            } else {
                trxIdNull = 0;
            }
            trxIdText = this.tvTrxId.getResources().getString(R.string.label_trx_id) + trxId;
            trxFinishTimeText = this.tvTrxFinishTime.getResources().getString(R.string.label_trx_finish_time) + trxFinishTime;
            // Built as the amount label, then the currency symbol, then the raw payMoney string
            // with no formatting; for example, payMoney "12.50" is appended directly after the
            // symbol.
            payMoneyText = this.tvPayMoney.getResources().getString(R.string.label_pay_money)
                    + this.tvPayMoney.getResources().getString(com.hikvision.aop.R.string.price_symbol) + payMoney;
            userNameText = this.tvUserName.getResources().getString(R.string.label_user_name) + userName;
            // Each address part adds an empty string when null; for example, province "A" with a
            // null city gives "A".
            String provinceCity = (provinceName != null ? provinceName : "") + (cityName != null ? cityName : "");
            if ((dirtyFlags & 0x6L) != 0L) {
                dirtyFlags |= trxIdNull != 0 ? 0x400000L : 0x200000L;
            }
            if (trxIdNull != 0) {
                trxVisibility = 8;
            } else {
                trxVisibility = 0;
            }
            String region = provinceCity + (districtName != null ? districtName : "");
            // The parts are joined with no separator. For example, "P" + "C" + "D" + "No.1" gives
            // "PCDNo.1", and any null part is left out.
            fullAddress = region + (detailAddress != null ? detailAddress : "");
        } else {
            // The detail is not dirty, so these values only satisfy definite assignment, since
            // every view they feed is written under mask 0x6. orderInfoDO is left null here, which
            // is why the sale type check below reads it again.
            dealerLogistics = null;
            actualReceipt = null;
            saleTypeLabel = null;
            payMoneyText = null;
            userNameText = null;
            fullAddress = null;
            totalCashAmount = null;
            orderCoupon = null;
            hikLogistics = null;
            trxFinishTimeText = null;
            trxIdText = null;
            statusName = null;
            mobile = null;
            orderTypeLabel = null;
            orderInfoDO = null;
            sidLabel = null;
            logisticsInfoList = null;
            orderRemark = null;
            orderReceipt = null;
            trxVisibility = 0;
            remarkVisibility = 0;
            logisticsListNull = 0;
        }
        // the action is shown for status 1 with a different order type, or for status 3 with sale type 1
        int status1Action;
        // Bit 0x10 means status 1. The order type is compared with equals against the
        // order_type_special string, and a null type, including the one used for a null detail,
        // counts as different.
        if ((dirtyFlags & 0x10L) != 0L) {
            String orderType = orderDetail != null ? orderDetail.getOrderType() : noOrderType;
            boolean equals;
            if (orderType != null) {
                equals = orderType.equals(this.cancelTimeText.getResources().getString(R.string.order_type_special));
            } else {
                equals = false;
            }
            if (!equals) {
                status1Action = 1;
            } else {
                status1Action = 0;
            }
        } else {
            status1Action = 0;
        }
        int logisticsHidden;
        // Bit 0x800 means the list is non-null, so its size is read only then; an empty list gives
        // logisticsHidden 1.
        if ((dirtyFlags & 0x800L) != 0L && (logisticsInfoList != null ? logisticsInfoList.size() : 0) == 0) {
            logisticsHidden = 1;
        } else {
            logisticsHidden = 0;
        }
        // A status other than 1 cancels the order type result, and bit 0x20000 then marks that the
        // status-3 route must be tried instead.
        long actionFlags = dirtyFlags & 0x7L;
        if (actionFlags != 0L) {
            if (isStatus1 == 0) {
                status1Action = 0;
            }
            if (actionFlags != 0L) {
                if (status1Action != 0) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        } else {
            status1Action = 0;
        }
        // A null or empty list hides logisticsLayout: a null list sets logisticsHidden here, while
        // an empty one set it above.
        long logisticsFlags = dirtyFlags & 0x6L;
        int logisticsVisibility;
        if (logisticsFlags != 0L) {
            if (logisticsListNull != 0) {
                logisticsHidden = 1;
            }
            if (logisticsFlags != 0L) {
                dirtyFlags |= logisticsHidden != 0 ? 0x100000L : 0x80000L;
            }
            if (logisticsHidden != 0) {
                logisticsVisibility = 8;
            } else {
                logisticsVisibility = 0;
            }
        } else {
            logisticsVisibility = 0;
        }
        // Reached only when the status-1 route did not show the action; status 3 then sets bit
        // 0x40 to enable the sale type check.
        long saleCheckFlags = dirtyFlags & 0x20000L;
        int isStatus3;
        if (saleCheckFlags != 0L) {
            if (status == 3) {
                isStatus3 = 1;
            } else {
                isStatus3 = 0;
            }
            if (saleCheckFlags != 0L) {
                if (isStatus3 != 0) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        } else {
            isStatus3 = 0;
        }
        int showAction;
        // orderInfoDO is read again from the detail because it was left null when only the status
        // changed; a null info object gives sale type 0, which hides the action.
        if ((dirtyFlags & 0x40L) != 0L) {
            if (orderDetail != null) {
                orderInfoDO = orderDetail.getOrderInfoDO();
            }
            if ((orderInfoDO != null ? orderInfoDO.getSaleType() : 0) == 1) {
                showAction = 1;
            } else {
                showAction = 0;
            }
        } else {
            showAction = 0;
        }
        // Cancels the sale type result unless the status-3 route was actually taken.
        if ((dirtyFlags & 0x20000L) == 0L || isStatus3 == 0) {
            showAction = 0;
        }
        // Merges the two routes: status 1 with a non-special order type, or status 3 with sale
        // type 1, gives VISIBLE (0), and anything else gives GONE (8). For example, status 3 with
        // sale type 2 sets 0x20000 and 0x40, but showAction stays 0, so the view is hidden.
        long actionVisibilityFlags = dirtyFlags & 0x7L;
        int actionVisibility;
        if (actionVisibilityFlags != 0L) {
            if (status1Action != 0) {
                showAction = 1;
            }
            if (actionVisibilityFlags != 0L) {
                dirtyFlags |= showAction != 0 ? 0x100L : 0x80L;
            }
            actionVisibility = showAction == 0 ? 8 : visible;
        } else {
            actionVisibility = 0;
        }
        // Status writes: paidAmountText and payTimeText share paidVisibility, deliveryTimeText
        // uses confirmVisibility, and the status's resource ids go to ViewRes.setBackground for
        // the icon and the status layout.
        if ((dirtyFlags & 0x5L) != 0L) {
            this.paidAmountText.setVisibility(paidVisibility);
            ViewRes.setBackground(this.imgStatusIcon, drawable);
            ViewRes.setBackground(this.statusLayout, background);
            this.deliveryTimeText.setVisibility(confirmVisibility);
            this.payTimeText.setVisibility(paidVisibility);
            TextViewBindingAdapter.setText(this.tipText, statusDesc);
        }
        // Detail writes: the four transaction views share trxVisibility, and the remark is cast
        // from Object to CharSequence, so a remark of any other type throws ClassCastException
        // here.
        if ((dirtyFlags & 0x6L) != 0L) {
            TextViewBindingAdapter.setText(this.tvDealerLogistics, dealerLogistics);
            TextViewBindingAdapter.setText(this.tvHikLogistics, hikLogistics);
            this.viewDivider.setVisibility(trxVisibility);
            TextViewBindingAdapter.setText(this.tvTrxId, trxIdText);
            this.tvTrxId.setVisibility(trxVisibility);
            TextViewBindingAdapter.setText(this.tvPayMoney, payMoneyText);
            this.tvPayMoney.setVisibility(trxVisibility);
            TextViewBindingAdapter.setText(this.tvTrxFinishTime, trxFinishTimeText);
            this.tvTrxFinishTime.setVisibility(trxVisibility);
            TextViewBindingAdapter.setText(this.tvUserName, userNameText);
            this.logisticsLayout.setVisibility(logisticsVisibility);
            this.commentLayout.setVisibility(remarkVisibility);
            TextViewBindingAdapter.setText(this.receiverAddressText, fullAddress);
            TextViewBindingAdapter.setText(this.goodsTotalText, actualReceipt);
            TextViewBindingAdapter.setText(this.couponText, orderCoupon);
            TextViewBindingAdapter.setText(this.remarkText, (CharSequence) orderRemark);
            TextViewBindingAdapter.setText(this.payAmountText, totalCashAmount);
            TextViewBindingAdapter.setText(this.payTypeText, saleTypeLabel);
            TextViewBindingAdapter.setText(this.orderNoText, sidLabel);
            TextViewBindingAdapter.setText(this.orderTimeText, orderTypeLabel);
            TextViewBindingAdapter.setText(this.receiverPhoneText, mobile);
            TextViewBindingAdapter.setText(this.statusText, statusName);
            TextViewBindingAdapter.setText(this.invoiceText, orderReceipt);
            TextViewBindingAdapter.setText(this.finishTimeText, actualReceipt);
        }
        // cancelTimeText's visibility depends on both objects, so it is rewritten whenever any bit
        // is set.
        if ((dirtyFlags & 0x7L) != 0L) {
            this.cancelTimeText.setVisibility(actionVisibility);
        }
    }

    /**
     * No observable fields are tracked, so changes inside the beans never trigger a rebind; only
     * the setters and invalidateAll do.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
