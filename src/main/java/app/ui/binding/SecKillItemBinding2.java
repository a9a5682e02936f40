/*
 * Binds one flash-sale row from two inputs. The first is a sale item with picture, prices, title
 * and cost-times text. The second is an observable countdown whose day, hour, minute and second go
 * into four separate text views. The countdown is registered as local field 0, so its property
 * changes reach onFieldChange and onCountdownChanged, which set one bit per part. executeBindings
 * then rereads and rewrites only the parts whose bits are set. A new countdown or invalidateAll
 * refreshes all four parts, while the sale item has its own bit and refreshes its five views
 * together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsabex.base.ui.textview.DeleteLineTextView;
import com.hikvision.aop.R;
import com.hikvision.security.support.b2b.bean.CountdownBean;
import com.hikvision.security.support.b2b.bean.SecKillBean;
import com.hikvision.security.support.bean.URLs;

public class SecKillItemBinding2 extends SecKillItemBindingBase {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 10 and 11 are filled by id lookup. The base class receives them as statusText and
    // badgeImage, and executeBindings writes nothing into them.
    sViewsWithIds.put(R.id.secKillStatus, 10);
    sViewsWithIds.put(R.id.badgeImage, 11);
  }

  // views
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView costTimesText;

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 65 selects the countdown and id 81 the sale item. Any other id returns false, and a value
    // of the wrong type fails in the cast.
    if (65 == variableId) {
      setCountdown((CountdownBean) variable);
    }
    else if (81 == variableId) {
      setSecKill((SecKillBean.DataBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // Only local field 0, the countdown registered in setCountdown, is observed. A change reported
    // for any other local field returns false.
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
    final CountdownBean countdown = mCountdown;
    final SecKillBean.DataBean secKill = mSecKill;
    java.lang.String countdownDay = null;
    java.lang.String countdownHour = null;
    java.lang.String secKillPicUrl = null;
    double secKillPriceNow = 0.0;
    java.lang.String countdownSecond = null;
    java.lang.String countdownMinute = null;
    double secKillPriceOld = 0.0;
    java.lang.String secKillTitle = null;
    java.lang.String secKillCostTimes = null;
    java.lang.String todayPicUrl = null;
    java.lang.String todayPriceNow = null;
    java.lang.String todayPriceOld = null;

    // 0x7d is the union of the four part masks below, so this block is skipped when only the sale
    // item changed.
    if ((dirtyFlags & 0x7dL) != 0) {
      // Each part mask joins its own bit with 0x1 (a new countdown object) and 0x40 (rebind all).
      // For example, a change to field 67 sets 0x8, which matches only 0x49 among the part masks,
      // so only the hour is reread and only hourText is rewritten.
      if((dirtyFlags & 0x45L) != 0) {
        if(countdown != null) {
          countdownDay = countdown.getDay();
        }
      }
      if((dirtyFlags & 0x61L) != 0) {
        if(countdown != null) {
          countdownSecond = countdown.getSecond();
        }
      }
      if((dirtyFlags & 0x51L) != 0) {
        if(countdown != null) {
          countdownMinute = countdown.getMinute();
        }
      }
      if((dirtyFlags & 0x49L) != 0) {
        if(countdown != null) {
          countdownHour = countdown.getHour();
        }
      }
    }
    // When the sale item is null, the strings stay null and both prices stay 0.0, so each price
    // shows as the symbol followed by "0.0".
    if ((dirtyFlags & 0x42L) != 0) {
      if(secKill != null) {
        secKillPicUrl = secKill.getPicUrl();
        secKillPriceNow = secKill.getPriceNow();
        secKillPriceOld = secKill.getPriceOld();
        secKillTitle = secKill.getTitle();
        secKillCostTimes = secKill.getCostTimes();
      }
      // String concatenation turns a null picture path into the text "null" appended to the image
      // base URL.
      todayPicUrl = URLs.getImgUrl()+ secKillPicUrl;
      // String.valueOf(double) always prints a decimal part: a price of 99 shows as the symbol
      // plus "99.0" and 12.5 as "12.5". No rounding or padding happens here.
      todayPriceNow = this.priceText.getResources().getString(R.string.price_symbol) + String.valueOf(secKillPriceNow);
      todayPriceOld = this.oldPriceText.getResources().getString(R.string.price_symbol) + String.valueOf(secKillPriceOld);
    }
    if ((dirtyFlags & 0x42L) != 0) {
      app.support.nav.ImageBindings.loadImage(this.productImage, todayPicUrl);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.costTimesText, secKillCostTimes);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oldPriceText, todayPriceOld);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, secKillTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, todayPriceNow);
    }
    // Each countdown view is written only when its own part bit, 0x1 or 0x40 is set, matching the
    // reads above.
    if ((dirtyFlags & 0x45L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayText, countdownDay);
    }
    if ((dirtyFlags & 0x49L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hourText, countdownHour);
    }
    if ((dirtyFlags & 0x51L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minuteText, countdownMinute);
    }
    if ((dirtyFlags & 0x61L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, countdownSecond);
    }
  }
  // dirty flag: 0x1 countdown, 0x2 sec-kill item, 0x4-0x20 countdown day/hour/minute/second, 0x40 rebind all
  public long dirtyFlags = 0xffffffffffffffffL;

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x40L;
    }
    requestRebind();
  }
  public SecKillItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
  }
  public SecKillItemBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // A local field count of 1 reserves slot 0 for observing the countdown.
    super(bindingComponent, view, 1
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (com.dalsabex.base.ui.textview.DeleteLineTextView) bindings[9]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[4]
        );
    this.productImage.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.costTimesText = (android.widget.TextView) bindings[6];
    this.costTimesText.setTag(null);
    this.dayText.setTag(null);
    this.hourText.setTag(null);
    this.minuteText.setTag(null);
    this.oldPriceText.setTag(null);
    this.titleText.setTag(null);
    this.priceText.setTag(null);
    this.secondText.setTag(null);
    setRootTag(view);
    // invalidateAll replaces the all-ones initial value with 0x40, which every mask in
    // executeBindings contains, so the first pass fills every bound view.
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
  public void setCountdown(@Nullable com.hikvision.security.support.b2b.bean.CountdownBean countdown) {
    // Registration comes before the field is assigned. It stops listening to the previous
    // countdown and starts listening to the new one, so only the current object's changes reach
    // onCountdownChanged. Passing null simply stops listening.
    updateRegistration(0, countdown);
    this.mCountdown = countdown;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(65);
    super.requestRebind();
  }

  public void setSecKill(@Nullable com.hikvision.security.support.b2b.bean.SecKillBean.DataBean secKill) {
    this.mSecKill = secKill;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(81);
    super.requestRebind();
  }

  /**
   * Returning true tells ViewDataBinding to schedule a rebind. Unknown field ids return false and
   * leave the views alone. Case 0 sets 0x1, which all four part masks include, so it refreshes
   * every countdown view.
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
