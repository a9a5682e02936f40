/*
 * Shows a prize voucher's amount, use condition, type name and time in four text views using
 * Android data binding. setPrizeVoucher stores the bean, sets bit 0x1 and requests a rebind, while
 * invalidateAll sets 0x2. executeBindings clears the bits under the lock and rewrites all four
 * texts when either bit is set. All five views, the root included, are found through layout tags,
 * because no id-only views are declared.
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

public class PrizeVoucherBinding2 extends PrizeVoucherBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvUseCondition;
    @NonNull
    public final TextView tvTypeName;
    @NonNull
    public final TextView tvTime;

    /**
     * Builds a five-slot bindings array; with sViewsWithIds null, every slot comes from a tagged
     * view.
     */
    public PrizeVoucherBinding2(@Nullable DataBindingComponent sp, @NonNull View root) {
        this(sp, root, ViewDataBinding.mapBindings(sp, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the view type it must hold, its lookup tag is cleared, and
     * invalidateAll then queues the first bind.
     */
    public PrizeVoucherBinding2(DataBindingComponent sp, View root, Object[] bindings) {
        super(sp, root, 0);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAmount = (TextView) bindings[1];
        this.tvAmount.setTag(null);
        this.tvUseCondition = (TextView) bindings[2];
        this.tvUseCondition.setTag(null);
        this.tvTypeName = (TextView) bindings[3];
        this.tvTypeName.setTag(null);
        this.tvTime = (TextView) bindings[4];
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x2 means rebind everything, and the 0x3 mask in executeBindings covers it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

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
     * Only variable id 51 is recognized, and its value must be the voucher DataBean or the cast
     * throws ClassCastException; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (51 == variableId) {
            setPrizeVoucher((com.hikvision.security.support.b2b.progresstask.bean.PrizeVoucherBean.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Calls made before the rebind merge into one pass because the bit is ORed; property 51 is
     * announced before the rebind is scheduled.
     */
    public void setPrizeVoucher(@Nullable com.hikvision.security.support.b2b.progresstask.bean.PrizeVoucherBean.DataBean PrizeVoucher) {
        this.mPrizeVoucher = PrizeVoucher;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    /**
     * Takes and clears the flags in one locked step, so a voucher set during the pass triggers
     * another pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int prizeVouchergetAmount = 0;
        java.lang.String prizeVouchergetUseCondition = null;
        java.lang.String strings = null;
        java.lang.String prizeVouchergetTypeName = null;
        java.lang.String prizeVouchergetTime = null;
        com.hikvision.security.support.b2b.progresstask.bean.PrizeVoucherBean.DataBean prizeVoucher = mPrizeVoucher;

        // A null voucher leaves amount 0 and the other three texts null, so tvAmount still shows
        // "0". The int amount is written in plain decimal, for example 50 becomes "50", with no
        // symbol or grouping.
        if ((dirtyFlags & 0x3L) != 0) {



                if (prizeVoucher != null) {
                    // read prizeVoucher.getAmount()
                    prizeVouchergetAmount = prizeVoucher.getAmount();
                    // read prizeVoucher.getTypeName()
                    prizeVouchergetTypeName = prizeVoucher.getTypeName();
                    // read prizeVoucher.getUseCondition()
                    prizeVouchergetUseCondition = prizeVoucher.getUseCondition();
                    // read prizeVoucher.getTime()
                    prizeVouchergetTime = prizeVoucher.getTime();
                }
                // read String.valueOf(prizeVoucherGetAmount)
                strings = java.lang.String.valueOf(prizeVouchergetAmount);
        }
        // Both bits lead to the same four writes, so a new voucher and a full invalidate behave
        // the same way.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvAmount, strings);
            TextViewBindingAdapter.setText(this.tvTime, prizeVouchergetTime);
            TextViewBindingAdapter.setText(this.tvTypeName, prizeVouchergetTypeName);
            TextViewBindingAdapter.setText(this.tvUseCondition, prizeVouchergetUseCondition);
        }
    }

    /**
     * No observable fields are watched, so edits inside the voucher bean show only after
     * setPrizeVoucher or invalidateAll.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
