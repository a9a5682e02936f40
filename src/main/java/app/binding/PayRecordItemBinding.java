/*
 * Binds one PayRecordsBean to a pay-record layout. The constructor maps 17 view slots, two of them
 * located by id, and requests a full bind; setPayRecord sets bit 0 and schedules a rebind.
 * executeBindings reads the record through its getters, derives the optional rows' visibilities
 * from its show flags, formats both timestamps with DateUtils and picks the payment or refund
 * amount by trade type. No field is observed, so the views change only after setPayRecord,
 * setVariable or invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar;
import com.hikvision.b2b.R;
import com.hikvision.b2b.order.bean.PayRecordsBean;

import app.BR;
import app.datetime.DateUtils;

public class PayRecordItemBinding extends PayRecordBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * header goes to slot 15 and line to slot 16, both below the 17 slots given to mapBindings,
     * and the constructor casts them to AppHeaderBar and View.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 15);
        sViewsWithIds.put(R.id.line, 16);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout flLogistics;
    @NonNull
    public final TextView tvPayCard;
    @NonNull
    public final TextView tvTradeNum;
    @NonNull
    public final View remarkLine;
    @NonNull
    public final TextView tvRemarkTitle;
    @NonNull
    public final TextView tvCreateTime;
    @NonNull
    public final TextView tvFinishTime;
    @NonNull
    public final FrameLayout flPayType;
    @NonNull
    public final TextView tvPayType;
    @NonNull
    public final FrameLayout flPayBack;
    @NonNull
    public final TextView tvPayBank;

    // bit 0: payRecord, bit 1: full rebind
    public long mDirtyFlags = -1L;

    /**
     * mapBindings fills a 17-slot array from root, placing id-located views by sViewsWithIds,
     * before the array constructor runs.
     */
    public PayRecordItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public PayRecordItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed to super means no observable local fields, which is why onFieldChange
        // always returns false; slots 2, 3 and 1 become pay, tvNum and tvTime.
        super(bindingComponent, root, 0
            , (AppHeaderBar) bindings[15]
            , (View) bindings[16]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.flLogistics = (FrameLayout) bindings[10];
        this.flLogistics.setTag(null);
        this.tvPayCard = (TextView) bindings[11];
        this.tvPayCard.setTag(null);
        this.tvTradeNum = (TextView) bindings[12];
        this.tvTradeNum.setTag(null);
        this.remarkLine = (View) bindings[13];
        this.remarkLine.setTag(null);
        this.tvRemarkTitle = (TextView) bindings[14];
        this.tvRemarkTitle.setTag(null);
        this.tvCreateTime = (TextView) bindings[4];
        this.tvCreateTime.setTag(null);
        this.tvFinishTime = (TextView) bindings[5];
        this.tvFinishTime.setTag(null);
        this.flPayType = (FrameLayout) bindings[6];
        this.flPayType.setTag(null);
        this.tvPayType = (TextView) bindings[7];
        this.tvPayType.setTag(null);
        this.flPayBack = (FrameLayout) bindings[8];
        this.flPayBack.setTag(null);
        this.tvPayBank = (TextView) bindings[9];
        this.tvPayBank.setTag(null);
        this.pay.setTag(null);
        this.tvNum.setTag(null);
        this.tvTime.setTag(null);
        // setRootTag lets the binding be fetched from its root view, and invalidateAll queues the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces pending bits with 0x2. executeBindings masks with 0x3, so bit 1 triggers the same
     * full recompute as bit 0.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set; executeBindings clears the field in one step.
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
     * Only BR.payRecord is accepted. Other ids return false, and a value of another type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.payRecord == variableId) {
                setPayRecord((PayRecordsBean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Views update on the next executeBindings, not here. A null record hides the pay-card,
     * pay-type, pay-bank and remark rows on that pass.
     */
    @Override
    public void setPayRecord(@Nullable PayRecordsBean PayRecords) {
        this.payRecord = PayRecords;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.payRecord);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Flags are taken and cleared under the lock, so a record set mid-pass triggers another pass.
     * With neither bit 0 nor bit 1 set, no getter is called and no view is written.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PayRecordsBean payRecord = this.payRecord;
        long payRecordDirty = dirtyFlags & 0x3L;
        String tradeTypeText = null;
        int payBackVisibility = 0;
        String remarkText = null;
        boolean isPayment = false;
        String finishTimeText = null;
        String createTimeText = null;
        int payCardVisibility = 0;
        String payBank = null;
        String tradeStatusName = null;
        String payCard = null;
        String payTypeName = null;
        int payTypeVisibility = 0;
        String tradeNum = null;
        int remarkVisibility = 0;
        if (payRecordDirty != 0) {
            boolean showPayType = false;
            String tradeTypeName = null;
            long finishTime = 0L;
            boolean showPayBack = false;
            long createTime = 0L;
            boolean showPayRemark = false;
            boolean showPayCard = false;
            String tradeDesc = null;
            int tradeType = 0;
            // A null record leaves every show flag false, both timestamps 0 and tradeType 0.
            if (payRecord != null) {
                showPayType = payRecord.showPayType();
                tradeTypeName = payRecord.getTradeTypeName();
                finishTime = payRecord.getFinishTime();
                payBank = payRecord.getPayBank();
                showPayBack = payRecord.showPayBack();
                tradeStatusName = payRecord.getTradeStatusName();
                tradeNum = payRecord.getTradeNum();
                createTime = payRecord.getCreateTime();
                tradeDesc = payRecord.getTradeDesc();
                showPayRemark = payRecord.showPayRemark();
                payCard = payRecord.getPayCard();
                payTypeName = payRecord.getPayTypeName();
                tradeType = payRecord.getTradeType();
                showPayCard = payRecord.showPayCard();
            }
            // Branch bits live only in this local copy; of them, only 0x10 and 0x20 are read
            // again, to choose the amount.
            if (payRecordDirty != 0) {
                dirtyFlags |= showPayType ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= showPayBack ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= showPayRemark ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= showPayCard ? 0x200L : 0x100L;
            }
            // Starts GONE and becomes VISIBLE only when showPayCard is true; it drives
            // flLogistics.
            payCardVisibility = View.GONE;
            payTypeVisibility = showPayType ? View.VISIBLE : View.GONE;
            // Each label is a string resource followed by the record value, with the resource
            // reached through the view that shows the text.
            tradeTypeText = tvTime.getResources().getString(R.string.b2b_trade_type) + tradeTypeName;
            finishTimeText = DateUtils.formatDateTime(finishTime);
            payBackVisibility = showPayBack ? View.VISIBLE : View.GONE;
            createTimeText = DateUtils.formatDateTime(createTime);
            remarkText = tvRemarkTitle.getResources().getString(R.string.b2b_trade_recode_remark) + tradeDesc;
            remarkVisibility = showPayRemark ? View.VISIBLE : View.GONE;
            // Trade type 1 is a payment; any other value, including the 0 of a null record, takes
            // the refund branch.
            isPayment = 1 == tradeType;
            if (showPayCard) {
                payCardVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= isPayment ? 0x20L : 0x10L;
            }
        }
        // a payment shows its amount, anything else its refund amount
        String amount = (dirtyFlags & 0x20L) != 0 && payRecord != null ? payRecord.formatAmount() : null;
        // Worked case: tradeType 1 sets 0x20, so formatAmount() runs and formatRefundAmount() does
        // not; tradeType 2 sets 0x10, and only formatRefundAmount() runs. Neither runs for a null
        // record.
        String shownAmount = (dirtyFlags & 0x10L) != 0 && payRecord != null ? payRecord.formatRefundAmount() : null;
        long bindDirty = dirtyFlags & 0x3L;
        if (bindDirty != 0) {
            // For a payment, shownAmount is still null here because 0x10 was not set, so it takes
            // the payment amount.
            if (isPayment) {
                shownAmount = amount;
            }
        } else {
            shownAmount = null;
        }
        // remarkLine and tvRemarkTitle share remarkVisibility, so both appear or hide together
        // with showPayRemark.
        if (bindDirty != 0) {
            this.flLogistics.setVisibility(payCardVisibility);
            TextViewBindingAdapter.setText(this.tvPayCard, payCard);
            TextViewBindingAdapter.setText(this.tvTradeNum, tradeNum);
            this.remarkLine.setVisibility(remarkVisibility);
            TextViewBindingAdapter.setText(this.tvRemarkTitle, remarkText);
            this.tvRemarkTitle.setVisibility(remarkVisibility);
            TextViewBindingAdapter.setText(this.tvCreateTime, createTimeText);
            TextViewBindingAdapter.setText(this.tvFinishTime, finishTimeText);
            this.flPayType.setVisibility(payTypeVisibility);
            TextViewBindingAdapter.setText(this.tvPayType, payTypeName);
            this.flPayBack.setVisibility(payBackVisibility);
            TextViewBindingAdapter.setText(this.tvPayBank, payBank);
            // pay shows the amount picked by trade type, and tvNum shows the trade status name.
            TextViewBindingAdapter.setText(this.pay, shownAmount);
            TextViewBindingAdapter.setText(this.tvNum, tradeStatusName);
            TextViewBindingAdapter.setText(this.tvTime, tradeTypeText);
        }
    }
}
