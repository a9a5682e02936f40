/*
 * Data-binding class for one order card. The constructor maps the layout's views into an array,
 * hands them to the MineOrderBinding base and schedules a first bind; setData stores the order and
 * marks it dirty; executeBindings later copies the order's fields into five text views.
 * mDirtyFlags, read and written under the instance lock, records what changed between a rebind
 * request and the bind itself.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hikvision.aop.R;
import com.hikvision.security.support.b2b.bean.MineOrderBean;

import app.util3.MoneyFormatter;

/**
 * Binds one B2B order card (item_order_b2b): order number, status, total, date and item count.
 */
public class ItemOrderB2bBinding extends MineOrderBinding {
    /**
     * The layout includes no other layouts, so mapBindings gets null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These views have ids but no binding expressions; each id is put at its fixed slot in the
        // bindings array.
        sViewsWithIds.put(R.id.itemGrid, 6);
        sViewsWithIds.put(R.id.actionLayout, 7);
        sViewsWithIds.put(R.id.view, 8);
    }

    /**
     * Slot 0 of the bindings array: the layout's root, kept by this class beside the base's views.
     */
    @NonNull
    public final LinearLayout rootLayout;
    // bit 0x1: data, bit 0x2: invalidateAll
    public long mDirtyFlags = -1L;

    public ItemOrderB2bBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array: the root at 0, five bound views at 1 to 5 and the
        // three id views at 6 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ItemOrderB2bBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not the slot numbers, so slots 6 and
        // 7 come between 3 and 4; each cast must match the view type in the layout.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (GridView) bindings[6], (RelativeLayout) bindings[7], (TextView) bindings[4],
                (TextView) bindings[5], (View) bindings[8]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tags the layout used so mapBindings could find these views; they have no
        // further use once mapping is done.
        this.rootLayout.setTag(null);
        this.orderNoView.setTag(null);
        this.statusView.setTag(null);
        this.priceView.setTag(null);
        this.timeView.setTag(null);
        this.countView.setTag(null);
        setRootTag(root);
        // Schedules a first bind before any data is set, so the five text views start out empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, dropping a pending data bit; 0x2 alone still passes the
            // 0x3 test in executeBindings, so every view is rebound anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The field starts at -1, so a binding counts as pending from construction until its
            // first bind clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 84 is the variable id of data (see MineOrderAdapter).
        if (84 == variableId) {
            // An object of the wrong type throws ClassCastException here instead of returning
            // false.
            setData((MineOrderBean.DataBean) variable);
            return true;
        }
        return false;
    }

    public void setData(@Nullable MineOrderBean.DataBean data) {
        // The field is written outside the lock; only the flags are guarded.
        this.data = data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the data variable changed.
        notifyPropertyChanged(84);
        // requestRebind schedules executeBindings instead of running it now, so several setData
        // calls before the next pass bind only the last order.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so changes inside the bean never trigger a rebind;
        // calling setData again is what refreshes the card.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared in one locked step, so a setData arriving during the bind
            // sets a fresh bit and schedules another pass.
            mDirtyFlags = 0;
        }
        MineOrderBean.DataBean data = this.data;
        String sid = null;
        String statusName = null;
        String totalPrice = null;
        String createDate = null;
        String totalNum = null;
        // Either bit redoes all five texts: after setData the flags are 0x1, and 0x1 & 0x3 is 1,
        // so every view is set.
        if ((dirtyFlags & 0x3L) != 0) {
            // With null data all five views get null text and show empty.
            if (data != null) {
                sid = data.getSid();
                statusName = data.getStatusName();
                // Only the price goes through MoneyFormatter; the count is turned to text with
                // String.valueOf, and the other three are shown as the bean returns them.
                totalPrice = MoneyFormatter.formatMoney(data.getTotalPrice());
                createDate = data.getCreateDateStr();
                totalNum = String.valueOf(data.getTotalNum());
            }
            TextViewBindingAdapter.setText(this.orderNoView, sid);
            TextViewBindingAdapter.setText(this.statusView, statusName);
            TextViewBindingAdapter.setText(this.priceView, totalPrice);
            TextViewBindingAdapter.setText(this.timeView, createDate);
            TextViewBindingAdapter.setText(this.countView, totalNum);
        }
    }
}
