/*
 * Binds a reward task row and a countdown to a layout with a progress bar and several text views.
 * The row is a plain variable set through setRowsBean. The countdown is registered as observable
 * slot 0, so its property changes come back through onFieldChange and onCountdownChanged as dirty
 * bits. executeBindings snapshots those bits under the object's lock. Depending on which masks are
 * set, it recomputes only the row-derived values, only the countdown text, or both, using
 * TextFormatter to turn numbers and countdown parts into display text.
 */
package app.ui.binding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.text.TextFormatter;

import com.hikvision.aop.R;
import com.hikvision.security.support.b2b.bean.CountdownBean;
import com.hikvision.security.support.b2b.progresstask.bean.RewardTaskListBean;

public class SelriRioBinding extends CountdownRewardBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids map views to slots 8 to 11 of the 12-slot bindings array, and the constructor below
        // reads every slot from 0 to 11 by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view, 8);
        sViewsWithIds.put(R.id.title_text, 9);
        sViewsWithIds.put(R.id.view, 10);
        sViewsWithIds.put(R.id.divide, 11);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public SelriRioBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public SelriRioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves registration slot 0, which setCountdown uses for the
        // countdown bean.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[10]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.timeText.setTag(null);
        this.secondText.setTag(null);
        this.statusText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view, even with no row or countdown
        // set.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        // Ids 36 and 29 match the ids each setter passes to notifyPropertyChanged. An object of
        // the wrong type fails the cast with ClassCastException, and any other id returns false.
        if (36 == variableId) {
            setRowsBean((com.hikvision.security.support.b2b.progresstask.bean.RewardTaskListBean.DataBean.RowsBean) variable);
        }
        else if (29 == variableId) {
            setCountdown((com.hikvision.security.support.b2b.bean.CountdownBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
        }

    /**
     * The row is not registered for observation, so only this call sets bit 0x2. Changes made
     * inside the row bean reach the views only when this method is called again.
     */
    public void setRowsBean(@Nullable com.hikvision.security.support.b2b.progresstask.bean.RewardTaskListBean.DataBean.RowsBean RowsBean) {
        this.item = RowsBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public void setCountdown(@Nullable com.hikvision.security.support.b2b.bean.CountdownBean Countdown) {
        // Registering before storing the field makes the binding stop listening to the previous
        // countdown in slot 0 and listen to the new one. Passing null just drops the old listener.
        updateRegistration(0, Countdown);
        this.countdown = Countdown;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered slot, so callbacks for any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onCountdownChanged((com.hikvision.security.support.b2b.bean.CountdownBean) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a countdown property change into a dirty bit. Field 0, the data binding id for all
     * properties, sets 0x1, and ids 39, 67, 82 and 32 set 0x4, 0x8, 0x10 and 0x20. Returning true
     * makes the caller schedule a rebind, while an unknown id returns false and leaves the flags
     * untouched.
     */
    public final boolean onCountdownChanged(com.hikvision.security.support.b2b.bean.CountdownBean Countdown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and zeroed in one locked step, so a setter running during this pass
            // sets a fresh bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        RewardTaskListBean.DataBean.RowsBean item = this.item;
        CountdownBean countdown = this.countdown;
        double itemAmount = 0;
        int itemTotalTarget = 0;
        int itemAmountInt = 0;
        int itemFinishedTargetCount = 0;
        java.lang.String itemTitle = null;
        double itemMoneyToNextScale = 0;
        int itemOverdue = 0;
        int itemOverdueVisibility = 0;
        boolean itemOverdueIsOne = false;
        java.lang.String timeToEndStr = null;
        double itemAccumulatedPayment = 0;
        java.lang.String countdownHour = null;
        java.lang.String countdownSecond = null;
        int itemAccumulatedPaymentInt = 0;
        java.lang.String itemMoneyToNextScaleStr = null;
        java.lang.String countdownMinute = null;
        java.lang.String itemSubTitle = null;
        java.lang.String countdownDay = null;
        SpannableString itemSubTitle2 = null;

        // 0x42 is the row bit 0x2 plus invalidate-all 0x40. A countdown change alone (0x1, or 0x4
        // to 0x20) skips all row work.
        if ((dirtyFlags & 0x42L) != 0) {



                // A null row leaves the numbers at 0 and the title null, and these defaults still
                // flow into the formatter calls and setters below.
                if (item != null) {
                    // read item.amount
                    itemAmount = item.getAmount();
                    // read item.finishedTargetCount
                    itemFinishedTargetCount = item.getFinishedTargetCount();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.moneyToNextScale
                    itemMoneyToNextScale = item.getMoneyToNextScale();
                    // read item.overdue
                    itemOverdue = item.getOverdue();
                    // read item.totalTarget
                    itemTotalTarget = item.getTotalTarget();
                    // read item.accumulatedPayment
                    itemAccumulatedPayment = item.getAccumulatedPayment();
                }
                // read (int) item.amount
                itemAmountInt = ((int)(itemAmount));
                // read TextFormatter.formatMoney(item.moneyToNextScale)
                itemMoneyToNextScaleStr = TextFormatter.formatMoney(itemMoneyToNextScale);
                // read item.overdue == 1
                itemOverdueIsOne = (itemOverdue) == (1);
            if((dirtyFlags & 0x42L) != 0) {
                if(itemOverdueIsOne) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // read (itemOverdue) == ( 1) ? ( View.VISIBLE) : ( View.INVISIBLE)
            itemOverdueVisibility = ((itemOverdue) == ( 1)) ? (View.VISIBLE) : (View.INVISIBLE);
                // read TextFormatter.buildGoalText(item.finishedTargetCount, item.totalTarget, true)
                itemSubTitle2 = TextFormatter.buildGoalText(itemFinishedTargetCount, itemTotalTarget, true);
                // read (int) item.accumulatedPayment
                itemAccumulatedPaymentInt = ((int)(itemAccumulatedPayment));
                // read TextFormatter.formatCompletionRate(item.amount, item.accumulatedPayment)
                itemSubTitle = TextFormatter.formatCompletionRate(itemAmount, itemAccumulatedPayment);
        }
        // 0x7d is 0x1 + 0x4 + 0x8 + 0x10 + 0x20 + 0x40, which is every countdown bit plus
        // invalidate-all. It leaves out the row bit 0x2, so calling setRowsBean alone does not
        // recompute the time text.
        if ((dirtyFlags & 0x7dL) != 0) {

            // With a null countdown, all four parts stay null and are still passed to
            // formatDuration.
            if (countdown != null) {
                // read countdown.hour
                countdownHour = countdown.getHour();
                // read countdown.second
                countdownSecond = countdown.getSecond();
                // read countdown.minute
                countdownMinute = countdown.getMinute();
                // read countdown.day
                countdownDay = countdown.getDay();
            }
            // read TextFormatter.formatDuration(countdownDay, countdownHour, countdownMinute, countdownSecond)
            timeToEndStr = TextFormatter.formatDuration(countdownDay, countdownHour, countdownMinute, countdownSecond);
        }
        // Uses the same row mask as the computing block, so the values written here are the ones
        // just computed. For example, amount 1000.0 and accumulated payment 250.5 give max 1000
        // and progress 250.
        if ((dirtyFlags & 0x42L) != 0) {

            this.progressBar.setMax(itemAmountInt);
            this.progressBar.setProgress(itemAccumulatedPaymentInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemSubTitle2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemSubTitle);
            this.timeText.setVisibility(itemOverdueVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, itemMoneyToNextScaleStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, itemTitle);
        }
        // Only actionText depends on the countdown, so a countdown change updates this one view.
        if ((dirtyFlags & 0x7dL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, timeToEndStr);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): countdown
        flag 1 (0x2L): item
        flag 2 (0x4L): countdown field 39
        flag 3 (0x8L): countdown field 67
        flag 4 (0x10L): countdown field 82
        flag 5 (0x20L): countdown field 32
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): itemOverdue
        flag 8 (0x100L): itemOverdue
    flag mapping end*/
}
