/*
 * Fills a reward task progress row from a RewardTaskListBean row, switching between two
 * presentations by progressStatus. setItem or setVariable(36, ...) store the row, set dirty bit
 * 0x1 and request a rebind; invalidateAll sets 0x2. executeBindings snapshots and clears those
 * bits under the lock, reads the row, adds local bits recording which branches apply, runs only
 * the TextFormatter calls those bits select, and then writes text, progress and visibility into
 * the views inherited from RewardProgressBinding.
 */
package app.ui.binding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hikvision.aop.R;
import com.hikvision.security.support.b2b.progresstask.bean.RewardTaskListBean;

import app.util.text.TextFormatter;

public class RewardProgressDetailBinding extends RewardProgressBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only the views in slots 10 and 11 are found by id; slots 0 to 9 are the root layout and the
     * nine views that receive values.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view, 10);
        sViewsWithIds.put(R.id.progressContainer, 11);
    }

    // views
    @NonNull
    public final RelativeLayout rootLayout;
    // state
    public long mDirtyFlags = -1L;


    public RewardProgressDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public RewardProgressDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[11]
            , (ProgressBar) bindings[6]
            , (ProgressBar) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (View) bindings[10]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Tags are cleared on the root and the nine bound views; progressContainer and the view in
        // slot 10, found by id, keep theirs.
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.targetProgressBar.setTag(null);
        this.targetText.setTag(null);
        this.amountText.setTag(null);
        this.rewardText.setTag(null);
        this.statusText.setTag(null);
        this.countText.setTag(null);
        this.titleText.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object o) {

        boolean variableSet = true;
        // Id 36 is the only one handled; a value of another type under that id fails the cast.
        if (36 == variableId) {
            setItem((RewardTaskListBean.DataBean.RowsBean) o);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * notifyPropertyChanged(36) tells listeners registered on this binding that item changed, then
     * a rebind is scheduled.
     */
    public void setItem(@Nullable RewardTaskListBean.DataBean.RowsBean Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The copy is cleared inside the lock so a setItem arriving mid-pass sets a bit that
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RewardTaskListBean.DataBean.RowsBean item = this.item;
        double itemMoneyToNextScale = 0.0;
        double itemAmount = 0;
        double itemAccumulatedPayment = 0;
        int itemProgressStatus = 0;
        int itemFinishedTargetCount = 0;
        int itemTotalTarget = 0;
        int itemAmountInt = 0;
        int itemAccumulatedPaymentInt = 0;
        boolean itemProgressStatusZero = false;
        boolean itemProgressStatusOne = false;
        int progressStatusOneVisibleViewInvisible = 0;
        int progressStatusZeroVisibleViewInvisible = 0;
        java.lang.String itemTitle = null;
        java.lang.String payAgainText = null;
        java.lang.String totalProgressText = null;
        java.lang.String completionRateText = null;
        java.lang.String amountTextValue = null;
        SpannableString goalTextFalse = null;
        SpannableString goalTextTrue = null;
        SpannableString targetTextValue = null;

        // With a null item every number stays 0 and progressStatus reads as 0, so an unset row
        // takes the status-0 branch and formatTotalProgress(0, 0) and buildGoalText(0, 0, false)
        // are still called.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.amount
                    itemAmount = item.getAmount();
                    // read item.progressStatus
                    itemProgressStatus = item.getProgressStatus();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.moneyToNextScale
                    itemMoneyToNextScale = item.getMoneyToNextScale();
                    // read item.accumulatedPayment
                    itemAccumulatedPayment = item.getAccumulatedPayment();
                }
                    // read (int) item.amount
                    itemAmountInt = (int) itemAmount;
                    // read item.progressStatus == 0
                    itemProgressStatusZero = (itemProgressStatus == 0);
                    // read item.progressStatus == 1
                    itemProgressStatusOne = (itemProgressStatus == 1);
                    // read TextFormatter.formatCompleteNextLevel(item.moneyToNextScale)
                    payAgainText = TextFormatter.formatCompleteNextLevel(itemMoneyToNextScale);
                    // read (int) item.accumulatedPayment
                    itemAccumulatedPaymentInt = (int) itemAccumulatedPayment;
                // Status 0 sets 0x8 and 0x20, which select formatTotalProgress and
                // buildGoalText(..., false) below; any other status sets 0x4 and 0x10, selecting
                // formatCompletionRate and buildGoalText(..., true), so only one text of each pair
                // is built per pass.
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemProgressStatusZero) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemProgressStatusOne) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read item.progressStatus == 1 ? View.VISIBLE : View.INVISIBLE
                    progressStatusOneVisibleViewInvisible = itemProgressStatusOne ? View.VISIBLE : View.INVISIBLE;
                    // read item.progressStatus == 0 ? View.VISIBLE : View.INVISIBLE
                    progressStatusZeroVisibleViewInvisible = itemProgressStatusZero ? View.VISIBLE : View.INVISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
                // read TextFormatter.formatTotalProgress(item.amount, item.accumulatedPayment)
                totalProgressText = TextFormatter.formatTotalProgress(itemAmount, itemAccumulatedPayment);
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {

                // 0x30 means at least one goal text is needed, so the target counts are read only
                // then; with a null item they stay 0.
                if (item != null) {
                    // read item.finishedTargetCount
                    itemFinishedTargetCount = item.getFinishedTargetCount();
                    // read item.totalTarget
                    itemTotalTarget = item.getTotalTarget();
                }
            if ((dirtyFlags & 0x20L) != 0) {
                    // read TextFormatter.buildGoalText(item.finishedTargetCount, item.totalTarget, false)
                    goalTextFalse = TextFormatter.buildGoalText(itemFinishedTargetCount, itemTotalTarget, false);
            }
            if ((dirtyFlags & 0x10L) != 0) {
                    // read TextFormatter.buildGoalText(item.finishedTargetCount, item.totalTarget, true)
                    goalTextTrue = TextFormatter.buildGoalText(itemFinishedTargetCount, itemTotalTarget, true);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
                // read TextFormatter.formatCompletionRate(item.amount, item.accumulatedPayment)
                completionRateText = TextFormatter.formatCompletionRate(itemAmount, itemAccumulatedPayment);
        }
        // The alternative that was not built is still null, but the same progressStatus test that
        // chose which one to build picks here, so each view gets the text that was actually
        // computed.
        if((dirtyFlags & 0x3L) != 0) {
                // read item.progressStatus == 0 ? formatTotalProgress(...) : formatCompletionRate(...)
                amountTextValue = itemProgressStatusZero ? totalProgressText : completionRateText;
                // read item.progressStatus == 0 ? buildGoalText(..., false) : buildGoalText(..., true)
                targetTextValue = itemProgressStatusZero ? goalTextFalse : goalTextTrue;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Status 1 shows progressBar, statusText and countText; status 0 shows
            // targetProgressBar, rewardText and hintText; any other value, for example 2, leaves
            // all six INVISIBLE while targetText and amountText still show the completion-rate and
            // goal texts from the non-zero branch.
            this.progressBar.setVisibility(progressStatusOneVisibleViewInvisible);
            // Both bounds come from casting doubles to int, which drops the fraction: amount
            // 5000.0 and accumulatedPayment 3200.7 give max 5000 and progress 3200.
            this.targetProgressBar.setMax(itemAmountInt);
            this.targetProgressBar.setProgress(itemAccumulatedPaymentInt);
            this.targetProgressBar.setVisibility(progressStatusZeroVisibleViewInvisible);
            TextViewBindingAdapter.setText(this.targetText, targetTextValue);
            TextViewBindingAdapter.setText(this.amountText, amountTextValue);
            // payAgainText is built on every pass, but rewardText is visible only when
            // progressStatus is 0.
            TextViewBindingAdapter.setText(this.rewardText, payAgainText);
            this.rewardText.setVisibility(progressStatusZeroVisibleViewInvisible);
            this.statusText.setVisibility(progressStatusOneVisibleViewInvisible);
            this.countText.setVisibility(progressStatusOneVisibleViewInvisible);
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
            this.hintText.setVisibility(progressStatusZeroVisibleViewInvisible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any pending bit counts, so this is true between setItem or invalidateAll and the
            // next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning replaces any pending 0x1; 0x2 alone passes every 0x3 test, so the next
            // pass still rereads the item.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observable field reports a change here and this returns
        // false for every call.
        return false;
    }
}
