/*
 * Binds a task-detail object onto a detail screen: the task status text and backgrounds, two
 * progress bars, an order summary, and the visibility of the order-related views. setTask, or
 * setVariable with id 73, stores the object, marks bit 0x1 and schedules a rebind. executeBindings
 * copies and clears the bits, derives every value from the task and orders sub-objects, and writes
 * all views in one guarded block. The constructor maps the views from the layout and calls
 * invalidateAll, so the first pass binds even with no task set.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hikvision.aop.R;
import com.hikvision.security.support.b2b.bean.ViewRes;
import com.hikvision.security.support.b2b.progresstask.bean.RewardTaskDetailBean;

public class SelriRioDetailBinding2 extends SelriRioDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.hikvision.aop.R.id.app_header, 13);
        sViewsWithIds.put(R.id.card_view, 14);
        sViewsWithIds.put(R.id.order_count_text, 15);
        sViewsWithIds.put(R.id.tv_status_prompt, 16);
        sViewsWithIds.put(com.hikvision.aop.R.id.recyclerView, 17);
        sViewsWithIds.put(R.id.state_layout, 18);
        sViewsWithIds.put(R.id.reward_grid, 19);
        sViewsWithIds.put(R.id.tv_prompt, 20);
        sViewsWithIds.put(R.id.prize_grid, 21);
    }
    // bit 0x1: task changed, bit 0x2: invalidate all
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.view.View dividerTop;
    @NonNull
    public final android.view.View dividerBottom;
    @NonNull
    public final android.widget.RelativeLayout statusLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView progressText;
    @NonNull
    public final android.widget.TextView amountText;

    public SelriRioDetailBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public SelriRioDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields means the task object is not watched. Only a new setTask call
        // refreshes the screen, and onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.hikvision.b2b.view.ImageCenterTextView) bindings[11]
            , (com.dalsabex.base.ui.widget.headerbar.AppHeaderBar) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (com.hikvision.security.support.widget.FullGridView) bindings[19]
            , (com.hikvision.security.support.widget.FullGridView) bindings[21]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            );
        // Clears the lookup tags left in the layout. setRootTag then ties root to this binding.
        this.emptyView.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerTop = (android.view.View) bindings[10];
        this.dividerTop.setTag(null);
        this.dividerBottom = (android.view.View) bindings[12];
        this.dividerBottom.setTag(null);
        this.statusLayout = (android.widget.RelativeLayout) bindings[2];
        this.statusLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[4];
        this.titleText.setTag(null);
        this.progressText = (android.widget.TextView) bindings[5];
        this.progressText.setTag(null);
        this.amountText = (android.widget.TextView) bindings[9];
        this.amountText.setTag(null);
        this.firstProgress.setTag(null);
        this.secondProgress.setTag(null);
        this.titleView.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 0x2, which passes the 0x3 mask and triggers a full write.
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 73 is handled, the same id setTask announces. Other ids return false.
        if (73 == variableId) {
            setTask((com.hikvision.security.support.b2b.progresstask.bean.RewardTaskDetailBean.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTask(@Nullable com.hikvision.security.support.b2b.progresstask.bean.RewardTaskDetailBean.DataBean task) {
        // The object is stored before the dirty bit is set, so the scheduled pass reads it.
        this.mTask = task;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setTask that arrives mid-pass
            // schedules its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RewardTaskDetailBean.DataBean bean = mTask;
        long taskDirtyFlags = dirtyFlags & 0x3L;
        String allOrderNum;
        int amount;
        int ordersVisibility;
        int noDataVisibility;
        int statusOneVisibility;
        int statusZeroVisibility;
        int accumulatedPayment;
        int manyOrdersVisibility;
        String statusName;
        int bg;
        int statusBg;
        String allProgress;
        String allPay;
        if (taskDirtyFlags != 0) {
            RewardTaskDetailBean.DataBean.TaskBean task;
            RewardTaskDetailBean.DataBean.OrdersBean orders;
            // A null bean leaves both task and orders null. They then fall back to progress status
            // 0, a total of 0 and null texts.
            if (bean != null) {
                task = bean.getTask();
                orders = bean.getOrders();
            } else {
                task = null;
                orders = null;
            }
            boolean beanIsNull = bean == null;
            if (taskDirtyFlags != 0) {
                dirtyFlags |= beanIsNull ? 0x8L : 0x4L;
            }
            double amountValue = 0.0;
            int progressStatus;
            double accumulatedPaymentValue;
            // With no task, amount and payment are 0 and the progress status is 0. secondProgress
            // then shows with max 0, and firstProgress is gone.
            if (task != null) {
                statusName = task.getStatusName();
                bg = task.getBg();
                statusBg = task.getStatusBg();
                allProgress = task.getAllProgress();
                allPay = task.getAllPay();
                progressStatus = task.getProgressStatus();
                amountValue = task.getAmount();
                accumulatedPaymentValue = task.getAccumulatedPayment();
            } else {
                accumulatedPaymentValue = 0.0;
                progressStatus = 0;
                statusName = null;
                bg = 0;
                statusBg = 0;
                allProgress = null;
                allPay = null;
            }
            int total;
            if (orders != null) {
                allOrderNum = orders.getAllOrderNum();
                // allOrderNum is shown as text, while the numeric total only decides visibilities
                // below.
                total = orders.getTotal();
            } else {
                total = 0;
                allOrderNum = null;
            }
            // titleView is only shown while no data is bound
            noDataVisibility = beanIsNull ? View.VISIBLE : View.GONE;
            boolean progressStatusZero = progressStatus == 0;
            boolean progressStatusOne = progressStatus == 1;
            // The casts truncate toward zero: an amount of 199.9 becomes a max of 199, and a
            // payment of 50.7 becomes a progress of 50.
            amount = (int) amountValue;
            accumulatedPayment = (int) accumulatedPaymentValue;
            // Example: total 2 shows dividerBottom and amountText but keeps emptyView and
            // dividerTop gone. Total 5 shows all four, and total 0 hides all four.
            boolean hasOrders = total > 0;
            boolean hasManyOrders = total > 3;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= progressStatusZero ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= progressStatusOne ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hasOrders ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hasManyOrders ? 0x20L : 0x10L;
            }
            // Progress status 1 shows firstProgress, status 0 shows secondProgress, and any other
            // value hides both.
            statusZeroVisibility = progressStatusZero ? View.VISIBLE : View.GONE;
            statusOneVisibility = progressStatusOne ? View.VISIBLE : View.GONE;
            ordersVisibility = hasOrders ? View.VISIBLE : View.GONE;
            manyOrdersVisibility = hasManyOrders ? View.VISIBLE : View.GONE;
        } else {
            manyOrdersVisibility = 0;
            statusBg = 0;
            bg = 0;
            ordersVisibility = 0;
            statusName = null;
            allOrderNum = null;
            allProgress = null;
            amount = 0;
            accumulatedPayment = 0;
            statusOneVisibility = 0;
            statusZeroVisibility = 0;
            noDataVisibility = 0;
            allPay = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // emptyView gets the all-order-number text and shares manyOrdersVisibility with
            // dividerTop, so both appear only when there are more than three orders.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyView, allOrderNum);
            this.emptyView.setVisibility(manyOrdersVisibility);
            // Backgrounds go through ViewRes.setBackground: statusBg to iconView and bg to
            // statusLayout. A missing task passes 0 to both.
            ViewRes.setBackground(this.iconView, statusBg);
            this.dividerTop.setVisibility(manyOrdersVisibility);
            this.dividerBottom.setVisibility(ordersVisibility);
            ViewRes.setBackground(this.statusLayout, bg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, statusName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressText, allProgress);
            this.amountText.setVisibility(ordersVisibility);
            // Max is set before progress on each bar, so the progress value is clamped against the
            // new max rather than the old one.
            this.firstProgress.setMax(amount);
            this.firstProgress.setProgress(accumulatedPayment);
            this.firstProgress.setVisibility(statusOneVisibility);
            this.secondProgress.setMax(amount);
            this.secondProgress.setProgress(accumulatedPayment);
            this.secondProgress.setVisibility(statusZeroVisibility);
            this.titleView.setVisibility(noDataVisibility);
            // statusView shows the task's allPay text, which is null when no task is present.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, allPay);
        }
    }
}
