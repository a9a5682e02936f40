/*
 * Binds a reward-task detail screen from a task detail object and an observable countdown. Under
 * bit 0x2, the detail fills texts, progress and visibility of several views. The countdown's four
 * parts are combined by TextFormatter.formatDuration into deadlineText. The countdown is
 * registered as local field 0, so its property changes come back through onFieldChange into
 * onCountdownChanged. That method marks bits which the next executeBindings consumes under the
 * object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar;
import com.hikvision.b2b.view.ImageCenterTextView;
import com.hikvision.security.support.b2b.bean.CountdownBean;
import com.hikvision.security.support.b2b.progresstask.bean.RewardTaskDetailBean;
import com.hikvision.security.support.widget.FullGridView;
import com.hikvision.security.support.R;

public class SelriRioDetailBinding3 extends SelriRioDetailAbstractBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 12 to 22 are filled by id lookup rather than by tag, which is why mapBindings is sized
    // 23.
    sViewsWithIds.put(com.hikvision.aop.R.id.app_header, 12);
    sViewsWithIds.put(R.id.textView, 13);
    sViewsWithIds.put(com.hikvision.aop.R.id.view, 14);
    sViewsWithIds.put(R.id.cardView, 15);
    sViewsWithIds.put(R.id.tv_now_reward, 16);
    sViewsWithIds.put(R.id.statusText, 17);
    sViewsWithIds.put(com.hikvision.aop.R.id.recyclerView, 18);
    sViewsWithIds.put(R.id.contentLayout, 19);
    sViewsWithIds.put(R.id.rewardGrid, 20);
    sViewsWithIds.put(R.id.countdownText, 21);
    sViewsWithIds.put(R.id.prizeGrid, 22);
  }

  // views
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final View taskView;

  @NonNull
  public final TextView latestRewardText;

  @NonNull
  public final TextView allProgressText;

  @NonNull
  public final TextView taskLabel;

  @NonNull
  public final View orderView;

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 73 selects the task detail and id 29 the countdown. Any other id returns false, and a
    // value of the wrong type fails in the cast.
    if (73 == variableId) {
      setTaskDetail((RewardTaskDetailBean.DataBean) variable);
    }
    else if (29 == variableId) {
      setCountdown((CountdownBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // Only local field 0, the countdown registered in setCountdown, is observed. Changes from any
    // other local field are ignored.
    switch (localFieldId) {
      case 0 :
      return onCountdownChanged((CountdownBean) object, fieldId);
    }
    return false;
  }

  @Override
  public void executeBindings(){
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final RewardTaskDetailBean.DataBean data = mTaskDetail;
    final CountdownBean countdown = mCountdown;
    int countTimesVisible = 0;
    int countTimesVisible2 = 0;
    int countTimesVisible3 = 0;
    int amountValue = 0;
    int accumulatedPaymentValue = 0;
    java.lang.String orderAllPay = null;
    java.lang.String finishCount = null;
    double accumulatedPayment = 0.0;
    java.lang.String orderAllOrderNum = null;
    int orderTotal = 0;
    double amount = 0.0;
    java.lang.String orderAllProgress = null;
    java.lang.String countdownText = null;
    java.lang.String countdownDay = null;
    java.lang.String countdownHour = null;
    java.lang.String countdownMinute = null;
    java.lang.String countdownSecond = null;
    RewardTaskDetailBean.DataBean.OrdersBean orders = null;
    RewardTaskDetailBean.DataBean.TaskBean task = null;
    boolean data1 = false;
    boolean data2 = false;
    java.lang.String latestRewardMoney = null;

    // This runs when the detail changed (0x2) or a full rebind is pending (0x40).
    if ((dirtyFlags & 0x42L) != 0) {
      if(data != null) {
        task = data.getTask();
        orders = data.getOrders();
      }
      // With no detail, task and orders stay null. The texts become null, the progress maximum and
      // progress become 0, the order-based views are hidden, and actionText alone becomes visible.
      boolean dataMissing = data == null;
      if ((dirtyFlags & 0x42L) != 0){
        if(dataMissing) {
            dirtyFlags |= 256;
        }
        else {
            dirtyFlags |= 128;
        }
      }
      if(task != null) {
        latestRewardMoney = task.getLatestReward();
        finishCount = task.getFinishCount();
        orderAllProgress = task.getAllProgress();
        orderAllPay = task.getAllPay();
        amount = task.getAmount();
        accumulatedPayment = task.getAccumulatedPayment();
      }
      if(orders != null) {
        orderAllOrderNum = orders.getAllOrderNum();
        orderTotal = orders.getTotal();
      }
      // actionText shows only when there is no detail object at all. A detail whose task is null
      // still hides it.
      countTimesVisible = (dataMissing) ? (View.VISIBLE) : (View.GONE);
      // The casts drop the fraction: an amount of 1500.9 gives a maximum of 1500, and a payment of
      // 320.5 gives a progress of 320.
      amountValue = (int) amount;
      accumulatedPaymentValue = (int) accumulatedPayment;
      // Examples by order total: 2 shows taskView and taskLabel (over 0) but hides orderView and
      // orderCountText (not over 3). A total of 4 shows all four views, and 0 or missing orders
      // hides all of them.
      data1 = orderTotal > 0;
      data2 = orderTotal > 3;
      if ((dirtyFlags & 0x42L) != 0) {
        if(data1) {
            dirtyFlags |= 4096;
        }
        else {
            dirtyFlags |= 2048;
        }
      }
      if ((dirtyFlags & 0x42L) != 0) {
        if(data2) {
            dirtyFlags |= 1024;
        }
        else {
            dirtyFlags |= 512;
        }
      }
      countTimesVisible2 = (data1) ? (View.VISIBLE) : (View.GONE);
      countTimesVisible3 = (data2) ? (View.VISIBLE) : (View.GONE);
    }
    // 0x7d covers 0x1, every part bit 0x4 to 0x20, and 0x40. Any countdown change therefore
    // rereads all four parts together, and a null countdown passes four nulls to formatDuration.
    if ((dirtyFlags & 0x7dL) != 0) {
      if(countdown != null) {
        countdownHour = countdown.getHour();
        countdownMinute = countdown.getMinute();
        countdownSecond = countdown.getSecond();
        countdownDay = countdown.getDay();
      }
      countdownText = app.util.text.TextFormatter.formatDuration(countdownDay, countdownHour, countdownMinute, countdownSecond);
    }
    if ((dirtyFlags & 0x42L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderCountText, orderAllOrderNum);
      this.orderCountText.setVisibility(countTimesVisible3);
      this.taskView.setVisibility(countTimesVisible2);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.latestRewardText, latestRewardMoney);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.allProgressText, orderAllProgress);
      this.taskLabel.setVisibility(countTimesVisible2);
      this.orderView.setVisibility(countTimesVisible3);
      // The maximum is set before the progress, so a new progress above the previous maximum is
      // measured against the new one instead of being capped at the old value.
      this.progressBar.setMax(amountValue);
      this.progressBar.setProgress(accumulatedPaymentValue);
      this.actionText.setVisibility(countTimesVisible);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressLabel, finishCount);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, orderAllPay);
    }
    if ((dirtyFlags & 0x7dL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deadlineText, countdownText);
    }
  }
  // dirty flag: 0x1 countdown, 0x2 task detail, 0x4-0x20 countdown day/hour/minute/second, 0x40 rebind all
  public long dirtyFlags = 0xffffffffffffffffL;

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x40L;
    }
    requestRebind();
  }
  public SelriRioDetailBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 23, sIncludes, sViewsWithIds));
  }
  public SelriRioDetailBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // A local field count of 1 reserves slot 0 for observing the countdown.
    super(bindingComponent, view, 1
        , (ImageCenterTextView) bindings[10]
        , (AppHeaderBar) bindings[12]
        , (CardView) bindings[15]
        , (FullGridView) bindings[20]
        , (FullGridView) bindings[22]
        , (LinearLayout) bindings[19]
        , (ProgressBar) bindings[7]
        , (RecyclerView) bindings[18]
        , (TextView) bindings[13]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[17]
        , (TextView) bindings[2]
        , (TextView) bindings[16]
        , (TextView) bindings[6]
        , (TextView) bindings[21]
        , (View) bindings[14]
        );
    this.orderCountText.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.taskView = (View) bindings[11];
    this.taskView.setTag(null);
    this.latestRewardText = (TextView) bindings[4];
    this.latestRewardText.setTag(null);
    this.allProgressText = (TextView) bindings[5];
    this.allProgressText.setTag(null);
    this.taskLabel = (TextView) bindings[8];
    this.taskLabel.setTag(null);
    this.orderView = (View) bindings[9];
    this.orderView.setTag(null);
    this.progressBar.setTag(null);
    this.deadlineText.setTag(null);
    this.actionText.setTag(null);
    this.progressLabel.setTag(null);
    this.totalText.setTag(null);
    setRootTag(view);
    // This swaps the all-ones initial value for 0x40, which both masks contain, so the first pass
    // fills every bound view.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setTaskDetail(@Nullable com.hikvision.security.support.b2b.progresstask.bean.RewardTaskDetailBean.DataBean taskDetail) {
    // The field is stored before the dirty bit is set, so the scheduled rebind reads the new
    // detail.
    this.mTaskDetail = taskDetail;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(73);
    super.requestRebind();
  }
  @Override
  public void setCountdown(@Nullable com.hikvision.security.support.b2b.bean.CountdownBean countdown) {
    // Registration comes before the field is assigned. It moves the listener from the previous
    // countdown to the new one, and passing null just stops listening.
    updateRegistration(0, countdown);
    this.mCountdown = countdown;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  /**
   * Every bit set here falls inside mask 0x7d, so any handled field id causes the whole deadline
   * text to be recomputed. Returning true schedules a rebind, while unknown ids return false.
   */
  public final boolean onCountdownChanged(CountdownBean Countdown, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
      case 39: {
        synchronized(this) {
          dirtyFlags |= 0x4L;
        }
        return true;
      }
      case 67: {
        synchronized(this) {
          dirtyFlags |= 0x8L;
        }
        return true;
      }
      case 82: {
        synchronized(this) {
          dirtyFlags |= 0x10L;
        }
        return true;
      }
      case 32: {
        synchronized(this) {
          dirtyFlags |= 0x20L;
        }
        return true;
      }
    }
    return false;
  }
}
